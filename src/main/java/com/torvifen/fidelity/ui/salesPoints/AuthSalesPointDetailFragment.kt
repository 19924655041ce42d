/*
 * Shows the same core detail screen for the auth flow, with back navigation and salesPointId taken
 * from its own arguments.
 */
package com.torvifen.fidelity.ui.salesPoints

import androidx.navigation.fragment.navArgs
import com.torvifen.mc.ui.salesPointDetail.McSalesPointDetailFragment

class AuthSalesPointDetailFragment : McSalesPointDetailFragment() {

    private val args: AuthSalesPointDetailFragmentArgs by navArgs()

    override val showBackNavigation = true

    override val salesPointId: Long? get() = args.salesPointId

}
