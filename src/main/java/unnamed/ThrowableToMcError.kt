/*
 * Converts a throwable with toMcError, using Any? as the type argument.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

object ThrowableToMcError : (Throwable) -> Any? by { throwable ->
    throwable.toMcError<Any?>()
}
