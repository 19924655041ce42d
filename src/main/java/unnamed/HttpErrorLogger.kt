/*
 * Logs failed HTTP calls for a given method and URL under the "MC HTTP" tag.
 */
package unnamed

import com.torvifen.mc.model.result.McException
import java.io.IOException
import timber.log.Timber

class HttpErrorLogger(private val method: String, private val url: String) : Function1<Throwable, Unit> {

    override fun invoke(t: Throwable) {
        // Only McException and IOException are logged. For Http exceptions the status code is
        // added to the message, and the throwable itself is logged after the message.
        if (t is McException || t is IOException) {
            if (t is McException.Http) {
                Timber.tag("MC HTTP").d("Error ${t.code} $method $url")
            }
            else {
                Timber.tag("MC HTTP").d("Error $method $url")
            }
            Timber.tag("MC HTTP").d(t)
        }
    }
}
