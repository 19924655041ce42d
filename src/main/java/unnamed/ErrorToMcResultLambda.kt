/*
 * Wraps any throwable with toMcError so it can serve as the error branch of a fold.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

object ErrorToMcResultLambda : (Throwable) -> Any {
    override fun invoke(error: Throwable) = error.toMcError<Any>()
}
