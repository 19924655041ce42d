package com.torvifen.mc.ui.createOrder

class ResetCartAction(
    private val fragment: CreateOrderFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.updateViewState(ResetCartState)
    }

}
