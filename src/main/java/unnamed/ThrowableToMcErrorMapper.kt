/*
 * Turns any throwable into the McResult that toMcError produces, typed with McError.
 */
package unnamed

import com.torvifen.mc.model.result.McError
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError

object ThrowableToMcErrorMapper : (Throwable) -> McResult<McError> {
    override fun invoke(error: Throwable) = error.toMcError<McError>()
}
