/*
 * Resets the fragment's view state through ResetStateUpdate, clearing the creatingOrder flag when
 * invoked.
 */
package com.torvifen.mc.ui.createOrder

class ResetStateAction2(val fragment: CreateOrderFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) { viewModel.updateViewState(ResetStateUpdate).subscribe().thenDispose() }
    }
}
