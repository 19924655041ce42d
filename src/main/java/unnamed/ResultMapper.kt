/*
 * Maps stream values by kind: 0 turns a Throwable input into an error with toMcError, and any
 * other kind ignores the input and returns a success holding an empty Nullable.
 */
package unnamed

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.functions.Function

class ResultMapper(
    val kind: Int,
) : Function<Any, Any?> {

    override fun apply(p1: Any): Any? {
        return when (kind) {
            // Any input that is not a Throwable makes this cast throw.
            0 -> (p1 as Throwable).toMcError()
            else -> Nullable<Any>(null).toMcSuccess()
        }
    }

    companion object {
        val toErrorResult = ResultMapper(0)
        val toEmptySuccess = ResultMapper(1)
    }
}
