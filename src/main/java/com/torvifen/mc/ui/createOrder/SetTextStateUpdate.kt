/*
 * Copies the view state with phoneNumber set from the given text after passing it through
 * nullIfBlank.
 */
package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.common.nullIfBlank
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

class SetTextStateUpdate(private val text: String) : (CreateOrderViewState) -> CreateOrderViewState {
    override fun invoke(viewState: CreateOrderViewState) = viewState.copy(phoneNumber = text.nullIfBlank())
}
