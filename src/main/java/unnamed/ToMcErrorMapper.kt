package unnamed

import com.torvifen.mc.model.result.McError
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError

/**
 * Converts a [Throwable] to an [McError].
 */
object ToMcErrorMapper : (Throwable) -> McResult<McError> {
    /**
     * Returns the error as a result value instead of rethrowing it.
     */
    override fun invoke(it: Throwable) = it.toMcError<McError>()
}
