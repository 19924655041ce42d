/*
 * Sets up the sales-point screen shown from the bottom navigation. It has no back arrow and does
 * not use auth navigation, and saving a configuration only shows a confirmation snackbar.
 */
package com.torvifen.fidelity.ui.salesPoints

import com.torvifen.fidelity.R

class BottomSalesPointsFragment : SalesPointsFragment() {

    override val navigationBackVisible = false

    override fun getSalesPointsDetailDirection(salesPointId: Long) = BottomSalesPointsFragmentDirections.actionSalesPointsToSalesPointDetail(salesPointId)

    override val isAuthNavigation = false

    override fun onConfigurationSaved() = run { showSnackBar(getString(R.string.sales_point_configured)) }

}
