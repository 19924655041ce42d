/*
 * Writes an edited order note into the screen state through SetOrderNote, subscribing without
 * using the result.
 */
package com.torvifen.mc.ui.createOrder

class NoteInputListener(
    private val fragment: CreateOrderFragment,
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        with(fragment) {
            viewModel.updateViewState(SetOrderNote(value)).subscribe().thenDispose()
        }
    }
}
