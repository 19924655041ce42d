/*
 * Converts a Throwable with the toMcError extension, exposed as a shared function object.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

object ErrorToMcErrorConverter : Function1<Throwable, Any?> {
    override fun invoke(error: Throwable): Any? = error.toMcError<Any?>()
}
