/*
 * Forwards an edited name to the fragment's view model for saving, subscribing without using the
 * result.
 */
package com.torvifen.mc.ui.createOrder

class NameListener(private val fragment: CreateOrderFragment) : (String?) -> Unit {

    override fun invoke(name: String?) {
        with(fragment) {
            viewModel.updateName(name).subscribe().thenDispose()
        }
    }

}
