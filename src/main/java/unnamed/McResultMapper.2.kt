package unnamed

import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.functions.Function

internal class McResultMapper(private val kind: Int) : Function<Any, Any> {

    @Throws(Exception::class)
    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> (value as Throwable).toMcError()
            1 -> (value as CharSequence).isValidEmail()
            else -> (value as Unit).toMcSuccess()
        }
    }

    companion object {
        @JvmField
        val ERROR_MAPPER = McResultMapper(0)
        @JvmField
        val EMAIL_VALIDATOR = McResultMapper(1)
        @JvmField
        val SUCCESS_MAPPER = McResultMapper(2)
    }
}
