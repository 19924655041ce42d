/*
 * Copies the view state with creatingOrder set to false; other fields keep their values.
 */
package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

object ResetStateUpdate : (CreateOrderViewState) -> CreateOrderViewState {
    override fun invoke(viewState: CreateOrderViewState) = viewState.copy(creatingOrder = false)
}
