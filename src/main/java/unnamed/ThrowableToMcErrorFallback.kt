/*
 * Same conversion again: the error goes through toMcError with Any? as the type argument.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

object ThrowableToMcErrorFallback : (Throwable) -> Any? by { error ->
    error.toMcError<Any?>()
}
