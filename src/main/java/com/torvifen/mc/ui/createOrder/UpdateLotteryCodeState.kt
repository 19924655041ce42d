/*
 * Reducer for the order form state: it returns a copy with only the lottery code replaced, and a
 * null code clears it.
 */
package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

class UpdateLotteryCodeState(private val lotteryCode: String?) : (CreateOrderViewState) -> CreateOrderViewState {
    override fun invoke(viewState: CreateOrderViewState) = viewState.copy(lotteryCode = lotteryCode)
}
