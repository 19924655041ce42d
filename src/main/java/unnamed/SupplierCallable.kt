/*
 * Runs the supplier on each call and wraps its value in McResult.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import java.util.concurrent.Callable

class SupplierCallable(private val supplier: () -> Any?) : Callable<McResult<*>> {
  override fun call(): McResult<*> = McResult(supplier())
}
