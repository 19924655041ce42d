/*
 * Forwards an edited lottery code to the fragment's view model for saving, subscribing without
 * using the result.
 */
package com.torvifen.mc.ui.createOrder

class LotteryCodeListener(private val fragment: CreateOrderFragment) : (String?) -> Unit {

    override fun invoke(lotteryCode: String?) {
        with(fragment) {
            viewModel.updateLotteryCode(lotteryCode).subscribe().thenDispose()
        }
    }

}
