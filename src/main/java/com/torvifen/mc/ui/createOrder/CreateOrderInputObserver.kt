/*
 * Turns each delivery-note input string into a SetDeliveryNote update on the fragment's view
 * model.
 */
package com.torvifen.mc.ui.createOrder

class CreateOrderInputObserver(private val fragment: CreateOrderFragment) : (String) -> Unit {

    override fun invoke(input: String) {
        with(fragment) { viewModel.updateViewState(SetDeliveryNote(input)).subscribe().thenDispose() }
    }
}
