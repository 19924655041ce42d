/*
 * Declares app-level navigation actions. The login, order list and order detail defaults each call
 * goTo with a fixed Screen, and implementers supply everything else.
 */
package com.torvifen.mc.navigator

interface INavigator {

    fun mainCurrentDestination(): Int?

    fun goTo(screen: Screen)

    fun navigateToNewsDetail(communicationId: Long)

    fun navigateToLogin() = goTo(Screen.McScreen.AuthScreen.Welcome)

    fun navigateToOrderList() = goTo(Screen.McScreen.OrdersScreen.Orders)

    fun navigateToOrderDetail(orderId: String) = goTo(Screen.McScreen.OrdersScreen.OrderDetail(orderId))

    fun navigateToMainScreen()
    fun navigateToSalesPoints()
    fun navigateToPrepaidAccounts()
    fun navigateToMpSecondary()

    fun navigateToFiCartAfterOrderCopy()
}
