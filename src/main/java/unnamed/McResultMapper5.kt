/*
 * Rx mapping function whose id picks the behaviour: 0 casts its input to Throwable and makes an
 * McResult error, and any other id wraps a BigDecimal in Nullable as a success.
 */
package unnamed

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.functions.Function
import java.math.BigDecimal

class McResultMapper5(private val id: Int) : Function<Any?, Any?> {
  override fun apply(it: Any): Any? {
    return when (id) {
      0 -> (it as Throwable).toMcError<Any?>()
      else -> Nullable(it as BigDecimal).toMcSuccess()
    }
  }
  companion object {
    @JvmField
    val errorMapper = McResultMapper5(0)
    @JvmField
    val successMapper = McResultMapper5(1)
  }
}
