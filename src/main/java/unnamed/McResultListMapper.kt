/*
 * Rx mapping function: kind 0 wraps the first element of a list in a success, or null when the
 * list is empty; any other kind turns a throwable into an error. The companion shares one instance
 * per kind.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.functions.Function

class McResultListMapper(private val kind: Int) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? = when (kind) {
        0 -> {
            val list = t as List<*>
            list.firstOrNull().toMcSuccess()
        }
        else -> {
            val throwable = t as Throwable
            throwable.toMcError<Any?>()
        }
    }

    companion object {
        val FIRST_OR_NULL = McResultListMapper(0)
        val ERROR_MAPPER = McResultListMapper(1)
    }
}
