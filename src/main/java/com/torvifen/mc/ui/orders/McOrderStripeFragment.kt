/*
 * Supplies StripeFragment's order, sales point, Stripe key, client secret and total from
 * navigation arguments that navArgs parses once, lazily, on the first property read.
 */
package com.torvifen.mc.ui.orders

import androidx.navigation.fragment.navArgs
import com.torvifen.mc.ui.stripe.StripeFragment

class McOrderStripeFragment : StripeFragment() {
    // region: Args
    private val args by navArgs<McOrderStripeFragmentArgs>()

    override val orderId get() = args.orderId
    override val salesPointId get() = args.salesPointId
    override val stripePublishableKey get() = args.stripePublishableKey
    override val stripeClientSecret get() = args.secret
    override val total get() = args.total
    // endregion: Args
}
