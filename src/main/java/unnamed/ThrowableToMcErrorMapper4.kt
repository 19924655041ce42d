/*
 * Converts any throwable to an McError through toMcError, typed as Any?.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

object ThrowableToMcErrorMapper4 : (Throwable) -> Any? {
    override fun invoke(t: Throwable) = t.toMcError<Any?>()
}
