/*
 * Outcomes of a successful order attempt: open TS pay or Stripe with the values those screens
 * need, or finish with nothing further.
 */
package com.torvifen.mc.ui.createOrder.viewState

import java.math.BigDecimal

sealed class SuccessResult {
    class ToTsPay(val salesPointId: Long, val orderId: String, val tsPayUrl: String) : SuccessResult()
    class ToStripe(val salesPointId: Long, val orderId: String, val amount: BigDecimal, val publishableKey: String, val clientSecret: String) : SuccessResult()
    object Completed : SuccessResult()
}
