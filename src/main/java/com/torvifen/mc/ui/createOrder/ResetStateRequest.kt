/*
 * State updater that only sets creatingOrder to false, leaving the other fields as they were.
 */
package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

object ResetStateRequest : (CreateOrderViewState) -> CreateOrderViewState {
    override fun invoke(state: CreateOrderViewState): CreateOrderViewState =
        state.copy(
            creatingOrder = false
        )

}
