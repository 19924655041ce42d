/*
 * Wraps CreateOrderViewState.combine as a two-argument function object, which CreateOrderViewModel
 * hands to its ViewStateSubject.
 */
package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

object CombineViewStates : (CreateOrderViewState, CreateOrderViewState) -> CreateOrderViewState {
    override fun invoke(source: CreateOrderViewState, viewState: CreateOrderViewState): CreateOrderViewState =
        CreateOrderViewState.combine(source, viewState)
}
