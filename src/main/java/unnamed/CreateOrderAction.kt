package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import io.reactivex.Observable

/**
 * Function object that ignores its Unit input and returns the observable from the fragment view
 * model's createOrder() on each call.
 */
class CreateOrderAction(private val fragment: CreateOrderFragment) :
    (Unit) -> Observable<McResult<Unit>> {
    override fun invoke(it: Unit): Observable<McResult<Unit>> {
        return fragment.viewModel.createOrder()
    }
}
