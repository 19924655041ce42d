/*
 * Supplies the abstract StripeFragment with its Stripe keys, order id, sales point id and total,
 * each read on access from the navigation arguments parsed by CreateOrderStripeFragmentArgs.
 */
package com.torvifen.mc.ui.createOrder.stripe

import androidx.navigation.fragment.navArgs

import com.torvifen.mc.ui.stripe.StripeFragment

import java.math.BigDecimal

class CreateOrderStripeFragment : StripeFragment() {

    private val navArgs by navArgs<CreateOrderStripeFragmentArgs>()

    override val stripePublishableKey: String get() = navArgs.stripePublishableKey
    override val stripeClientSecret: String get() = navArgs.secret

    override val orderId: String get() = navArgs.orderId
    override val salesPointId: Long get() = navArgs.salesPointId
    override val total: BigDecimal get() = navArgs.total
}
