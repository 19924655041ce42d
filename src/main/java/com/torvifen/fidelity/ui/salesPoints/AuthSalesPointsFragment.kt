/*
 * Sets up the shared sales-point screen for the sign-in flow: it hides the back arrow, marks
 * navigation as authentication, and opens the main screen after saving.
 */
package com.torvifen.fidelity.ui.salesPoints

class AuthSalesPointsFragment : SalesPointsFragment() {

    override val navigationBackVisible = false

    override fun getSalesPointsDetailDirection(salesPointId: Long) = AuthSalesPointsFragmentDirections.actionSalesPointsToSalesPointDetail(salesPointId)

    override val isAuthNavigation = true

    override fun onConfigurationSaved() {
        navigator.navigateToMainScreen()
    }
}
