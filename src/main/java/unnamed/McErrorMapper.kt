/*
 * Function object that converts any Throwable through toMcError, with the result typed as Any.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

object McErrorMapper : (Throwable) -> Any {
    override fun invoke(throwable: Throwable): Any {
        return throwable.toMcError<Any?>()
    }
}
