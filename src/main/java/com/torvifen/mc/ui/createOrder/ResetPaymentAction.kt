package com.torvifen.mc.ui.createOrder

class ResetPaymentAction(
    private val fragment: CreateOrderFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.updateViewState(ResetPaymentState)
    }

}
