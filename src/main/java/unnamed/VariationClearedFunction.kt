/*
 * Step function that empties the local cart once the step before it has run.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import io.reactivex.Observable
import io.reactivex.functions.Function

// After the variations are cleared the cart is emptied.
class VariationClearedFunction(private val repository: McCommonRepository, private val kind: Int) : Function<McResult<*>, Observable<McResult<Unit>>> {
    /**
     * The incoming result t, success or error, is ignored, and kind plays no part in the result.
     */
    override fun apply(t: McResult<*>): Observable<McResult<Unit>> = repository.local.cart.clearCart()
}
