/*
 * Same conversion as ThrowableToMcError: the throwable goes through toMcError with Any?.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

object ThrowableToMcErrorAlt : (Throwable) -> Any? by { throwable ->
    throwable.toMcError<Any?>()
}
