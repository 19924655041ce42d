/*
 * Reuses the core sales-point detail screen with back navigation, taking the sales-point id from
 * its navigation arguments.
 */
package com.torvifen.fidelity.ui.salesPointDetail

import androidx.navigation.fragment.navArgs
import com.torvifen.mc.ui.salesPointDetail.McSalesPointDetailFragment

class FiSalesPointDetailFragment : McSalesPointDetailFragment() {

    private val args: FiSalesPointDetailFragmentArgs by navArgs()

    override val showBackNavigation = true

    override val salesPointId: Long? get() = args.salesPointId

}
