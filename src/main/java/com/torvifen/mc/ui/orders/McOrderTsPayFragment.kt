/*
 * Supplies TsPayFragment's order, sales point and payment URL from navigation arguments that
 * navArgs parses lazily on the first property read.
 */
package com.torvifen.mc.ui.orders

import androidx.navigation.fragment.navArgs
import com.torvifen.mc.ui.tsPay.TsPayFragment

class McOrderTsPayFragment : TsPayFragment() {
    // region: Args
    private val args by navArgs<McOrderTsPayFragmentArgs>()

    override val orderId get() = args.orderId
    override val salesPointId get() = args.salesPointId
    override val tsPayUrl get() = args.tsPayUrl
    // endregion: Args
}
