/*
 * A shared function that casts its argument to Throwable and converts it with toMcError.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError

object ToMcErrorMapper2 : Function1<Any, McResult<*>> {
    override fun invoke(p1: Any) = (p1 as Throwable).toMcError<Any?>()
}
