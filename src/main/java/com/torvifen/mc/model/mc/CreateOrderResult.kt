/*
 * Identifies a created order and its payment; the TsPay and Stripe fields are nullable.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal

data class CreateOrderResult(
    val salesPointId: Long,
    val orderId: String,
    val paymentType: PaymentType,
    val amount: BigDecimal,
    val tsPayUrl: String?,
    val stripeClientSecret: String?,
    val stripePublishableKey: String?
)
