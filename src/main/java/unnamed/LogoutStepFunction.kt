package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import io.reactivex.Observable
import io.reactivex.functions.Function

// Logout, step 2: the cart is emptied.
class LogoutStepFunction(private val repository: McCommonRepository, private val kind: Int) : Function<McResult<*>, Observable<McResult<Unit>>> {
    /**
     * The previous step's result t is ignored, so the cart is cleared whether t is a success or an
     * error.
     */
    override fun apply(t: McResult<*>): Observable<McResult<Unit>> = repository.local.cart.clearCart()
}
