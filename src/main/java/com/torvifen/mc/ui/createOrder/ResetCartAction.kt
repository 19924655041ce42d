/*
 * Applies ResetCartState through the fragment's view model, which only clears creatingOrder.
 */
package com.torvifen.mc.ui.createOrder

class ResetCartAction(
    private val fragment: CreateOrderFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment) { viewModel.updateViewState(ResetCartState).subscribe().thenDispose() }
    }

}
