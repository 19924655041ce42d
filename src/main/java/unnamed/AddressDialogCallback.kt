package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.createOrder.ResetStateUpdate
import io.reactivex.Observable

// leaving the address dialog with back leaves the form as it was
class AddressDialogCallback(private val fragment: CreateOrderFragment) : () -> Observable<McResult<Unit>> {
    override fun invoke(): Observable<McResult<Unit>> = fragment.viewModel.updateViewState(ResetStateUpdate)
}
