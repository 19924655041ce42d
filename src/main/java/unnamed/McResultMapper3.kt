/*
 * RxJava mapper that turns its input into an McResult, either an error or a success, depending on
 * the kind fixed by each companion instance.
 */
package unnamed

import com.torvifen.mc.model.mc.cart.CartItem
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.functions.Function

class McResultMapper3(private val kind: Int) : Function<Any, Any> {
    @Throws(Exception::class)
    override fun apply(o: Any): Any {
        // Kinds 0, 1 and 2 all cast the input to Throwable and make an error; any other kind
        // expects a CartItem, so a mismatched input throws ClassCastException.
        return when (kind) {
            0 -> (o as Throwable).toMcError()
            1 -> (o as Throwable).toMcError()
            2 -> (o as Throwable).toMcError()
            else -> (o as CartItem).toMcSuccess()
        }
    }

    companion object {
        @JvmField val errorMapper = McResultMapper3(0)
        @JvmField val permissionErrorMapper = McResultMapper3(1)
        @JvmField val tErrorMapper = McResultMapper3(2)
        @JvmField val successMapper = McResultMapper3(3)
    }
}
