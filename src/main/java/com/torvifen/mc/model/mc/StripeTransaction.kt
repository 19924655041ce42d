/*
 * An order's sales point, id, Stripe publishable key, total and secret.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal

data class StripeTransaction(
    val salesPointId: Long,
    val orderId: String,
    val stripePublishableKey: String,
    val total: BigDecimal,
    val secret: String
)
