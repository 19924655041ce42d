package unnamed

import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess

import io.reactivex.functions.Function

sealed class McResultMapper<SOURCE : Any> : Function<SOURCE, Any> {

    object SUCCESS_MAPPER : McResultMapper<Long>() {
        override fun apply(source: Long): Any {
            return source.toMcSuccess()
        }
    }

    object ERROR_MAPPER : McResultMapper<Throwable>() {
        override fun apply(source: Throwable): Any {
            return source.toMcError()
        }
    }
}
