package unnamed

import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.retries.RetryStrategy
import kotlinx.coroutines.flow.FlowCollector
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.Xof

internal object RedirectRetryStrategy : RetryStrategy<CctBackend.Request, CctBackend.Response2> {

  /**
   * Runs [action] with [cause]; if the action fails, [cause] is attached to the new failure
   * as a suppressed exception before it is rethrown.
   */
  @JvmStatic
  suspend fun <T> runWithCause(
    collector: FlowCollector<T>,
    action: suspend FlowCollector<T>.(Throwable?) -> Unit,
    cause: Throwable?
  ) {
    try {
      collector.action(cause)
    } catch (e: Throwable) {
      // Skipping when cause is e avoids self-suppression, which addSuppressed rejects with
      // IllegalArgumentException.
      if (cause != null && cause !== e) {
        e.addSuppressed(cause)
      }
      throw e
    }
  }

  /**
   * Finishes [digest] and returns its output; extendable-output digests are read
   * at twice their nominal digest size.
   */
  @JvmStatic
  fun finishDigest(digest: Digest): ByteArray {
    val isXof = digest is Xof
    var digestSize = digest.digestSize
    if (isXof) {
      // For example, a nominal digest size of 32 produces 64 output bytes.
      digestSize *= 2
    }
    val output = ByteArray(digestSize)
    if (digest is Xof) {
      digest.doFinal(output, 0, digestSize)
    } else {
      digest.doFinal(output, 0)
    }
    return output
  }

  override fun shouldRetry(request: CctBackend.Request, response: CctBackend.Response2): CctBackend.Request? {
    val redirectUrl = response.redirectUrl
    // A null redirect URL stops retrying. Otherwise the same body and API key are resent to the
    // redirect target.
    if (redirectUrl == null) {
      return null
    }
    Logging.d("CctTransportBackend", "Following redirect to: %s", redirectUrl)
    return CctBackend.Request(response.redirectUrl, request.requestBody, request.apiKey)
  }
}
