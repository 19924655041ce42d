/*
 * Maps any Throwable to the value returned by toMcError, typed as Any?.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

class ToMcErrorMapper3 : Function1<Throwable, Any?> {
    override fun invoke(throwable: Throwable): Any? {
        return throwable.toMcError<Any?>()
    }
}
