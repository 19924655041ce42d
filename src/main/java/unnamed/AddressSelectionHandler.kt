/*
 * Turns a chosen Address into an update of the order fragment's view state, returning the
 * Observable that updateViewState produces from an AddressViewStateUpdater.
 */
package unnamed

import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import io.reactivex.Observable

class AddressSelectionHandler(private val fragment: CreateOrderFragment) : (Address) -> Observable<McResult<Unit>> {
    override fun invoke(address: Address): Observable<McResult<Unit>> {
        return fragment.viewModel.updateViewState(AddressViewStateUpdater(address))
    }
}
