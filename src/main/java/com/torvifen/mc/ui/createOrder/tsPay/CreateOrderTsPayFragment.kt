/*
 * Fills TsPayFragment's three abstract inputs from this destination's navigation arguments.
 */
package com.torvifen.mc.ui.createOrder.tsPay

import androidx.navigation.fragment.navArgs
import com.torvifen.mc.ui.tsPay.TsPayFragment

class CreateOrderTsPayFragment : TsPayFragment() {
    // region: Args
    private val args by navArgs<CreateOrderTsPayFragmentArgs>()

    override val orderId get() = args.orderId
    override val salesPointId get() = args.salesPointId
    override val tsPayUrl get() = args.tsPayUrl
    // endregion: Args
}
