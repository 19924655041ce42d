package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.ui.createOrder.viewState.ErrorResult

// Shows the refusal, then clears it from the state (the fields keep their errors)
class CreateOrderOnHandleError(private val error: ErrorResult, private val fragment: CreateOrderFragment) : () -> Unit {
    override fun invoke() {
        fragment.showError(error)
        fragment.viewModel.handleError(error).subscribe()
    }
}
