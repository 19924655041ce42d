/*
 * Logs any given throwable at error level through Timber.
 */
package unnamed

import timber.log.Timber

object LogErrorAction : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Timber.e(error)
}
