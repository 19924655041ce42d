/*
 * Sets up a sales-point screen opened from elsewhere in the app. It shows a back arrow, and saving
 * a configuration returns to the previous screen.
 */
package com.torvifen.fidelity.ui.salesPoints

class OtherSalesPointsFragment : SalesPointsFragment() {

    override val navigationBackVisible = true

    override fun getSalesPointsDetailDirection(salesPointId: Long) = OtherSalesPointsFragmentDirections.actionSalesPointsToSalesPointDetail(salesPointId)

    override val isAuthNavigation = false

    override fun onConfigurationSaved() {
        activity?.onBackPressed()
    }
}
