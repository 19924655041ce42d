/*
 * Returns a copy of the create-order view state with creatingOrder set to true, leaving every
 * other field unchanged.
 */
package unnamed

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

object ResetCreateOrderStateUpdater : Function1<CreateOrderViewState, CreateOrderViewState> {
    override fun invoke(updateViewState: CreateOrderViewState): CreateOrderViewState {
        return updateViewState.copy(creatingOrder = true)
    }
}
