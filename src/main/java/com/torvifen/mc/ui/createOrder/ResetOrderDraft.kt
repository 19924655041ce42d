/*
 * State updater applied before order creation and after a result is handled: it clears
 * creatingOrder, errorResult and successResult and keeps the rest.
 */
package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

object ResetOrderDraft : (CreateOrderViewState) -> CreateOrderViewState {
    override fun invoke(state: CreateOrderViewState): CreateOrderViewState =
        state.copy(
            creatingOrder = false,
            errorResult = null,
            successResult = null
        )

}
