/*
 * Sends the content for app indexing unless its MD5 digest equals the indexer's previous digest;
 * otherwise it builds an "app_indexing" request with the current access token and application id,
 * then hands it and the digest to the indexer. The crash shield receives any throwable instead of
 * letting it propagate.
 */
package unnamed

import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class AppIndexingTask(private val indexer: ViewIndexer, private val content: String) : Runnable {
    override fun run() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        } else {
            try {
                val digest = Utility.md5hash(content)
                val token: AccessToken? = AccessToken.getCurrentAccessToken()
                // A null digest never counts as a match, so the request is still built and sent.
                if (digest != null && digest == indexer.previousDigest) {
                    return
                }
                val requestCallable = ViewIndexer.buildAppIndexingRequest(
                    content,
                    token,
                    FacebookSdk.getApplicationId(),
                    "app_indexing"
                )
                indexer.processRequest(requestCallable, digest)
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, this)
            }
            return
        }
    }
}
