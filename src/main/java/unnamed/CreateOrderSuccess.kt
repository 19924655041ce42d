package unnamed

import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.createOrder.viewState.SuccessResult

// Goes on to the payment or ends with the check mark, then clears the result from the state
class CreateOrderSuccess(private val success: SuccessResult, private val fragment: CreateOrderFragment) : () -> Unit {
    override fun invoke() {
        fragment.showSuccess(success)
        fragment.viewModel.handleSuccess(success).subscribe()
    }
}
