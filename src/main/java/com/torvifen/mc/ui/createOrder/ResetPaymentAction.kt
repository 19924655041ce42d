/*
 * Applies ResetPaymentState through the fragment's view model, clearing creatingOrder.
 */
package com.torvifen.mc.ui.createOrder

class ResetPaymentAction(
    private val fragment: CreateOrderFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment) { viewModel.updateViewState(ResetPaymentState).subscribe().thenDispose() }
    }

}
