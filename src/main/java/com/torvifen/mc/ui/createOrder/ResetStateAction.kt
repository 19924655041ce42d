package com.torvifen.mc.ui.createOrder

internal class ResetStateAction(
    private val fragment: CreateOrderFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.updateViewState(ResetStateRequest)
    }
}
