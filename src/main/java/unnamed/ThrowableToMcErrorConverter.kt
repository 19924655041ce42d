/*
 * Converts a Throwable with the toMcError extension, exposed as a shared function object.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

object ThrowableToMcErrorConverter : Function1<Throwable, Any?> {
    override fun invoke(throwable: Throwable): Any? = throwable.toMcError<Any?>()
}
