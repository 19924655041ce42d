/*
 * State updater that writes the value to note after nullIfBlank, and a null value sets note to
 * null. It writes the same field as SetOrderNote.
 */
package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.common.nullIfBlank
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

class SetDeliveryNote(private val value: String?) : (CreateOrderViewState) -> CreateOrderViewState {
    override fun invoke(state: CreateOrderViewState): CreateOrderViewState =
        state.copy(
            note = value?.nullIfBlank()
        )

}
