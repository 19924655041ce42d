package unnamed

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.local.VariationDb
import com.torvifen.mc.model.mc.Variation
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.functions.Function
import kotlin.Unit

class McResultMapper(private val kind: Int) : Function<Any, Any> {
    companion object {
        @JvmField
        val ERROR_MAPPER = McResultMapper(0)
        @JvmField
        val VARIATION_MAPPER = McResultMapper(1)
        @JvmField
        val UNIT_MAPPER = McResultMapper(2)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = when (kind) {
        0 -> (t as Throwable).toMcError()
        1 -> Nullable((t as List<VariationDb>).mapNotNull {
            it.variation
                ?.run { Variation(it.type, this) }
        }
                .maxByOrNull { it.variation })
                .toMcSuccess()
        else -> (t as Unit).toMcSuccess()
    }
}
