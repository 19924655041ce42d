/*
 * Applies ResetStateRequest through the fragment's view model, clearing creatingOrder.
 */
package com.torvifen.mc.ui.createOrder

internal class ResetStateAction(
    private val fragment: CreateOrderFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment) { viewModel.updateViewState(ResetStateRequest).subscribe().thenDispose() }
    }
}
