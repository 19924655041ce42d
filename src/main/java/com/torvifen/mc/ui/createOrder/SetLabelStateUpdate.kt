/*
 * Copies the view state with its name field replaced by the given label string.
 */
package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

class SetLabelStateUpdate(private val label: String) : (CreateOrderViewState) -> CreateOrderViewState {
    override fun invoke(viewState: CreateOrderViewState) = viewState.copy(name = label)
}
