/*
 * Applies the given address to a create-order view state and clears creatingOrder in the same
 * step.
 */
package unnamed

import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

class AddressViewStateUpdater(
    private val address: Address
) : (CreateOrderViewState) -> CreateOrderViewState {
    override fun invoke(state: CreateOrderViewState) = state.updateAddress(address).copy(creatingOrder = false)
}
