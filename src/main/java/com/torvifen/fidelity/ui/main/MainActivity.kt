/*
 * Hosts the activity's navigation graph and turns each Screen request into moves within it.
 * navigate maps the Screen to a destination id and asks McCoreDestination for a route from the
 * current destination. When there is no route, it pops to the main fragment, enters create order,
 * or opens the target as a new root.
 */
package com.torvifen.fidelity.ui.main

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.torvifen.fidelity.R
import com.torvifen.fidelity.navigator.MainNavigator
import com.torvifen.mc.navigator.InternalNavigator
import com.torvifen.mc.navigator.McCoreDestination
import com.torvifen.mc.navigator.NavQueueAction
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.base.BaseActivity

/** The launcher: hosts the activity graph (auth screens, auth sales points, [MainFragment], create order). */
class MainActivity : BaseActivity(), InternalNavigator {

    /**
     * Built on first use, and every read or move of the graph goes through it, except the new-root
     * branch of navigate.
     */
    private val mainNavigator by lazy { MainNavigator(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navigate's new-root branch calls findNavController(R.id.mainActivityNavHost), so that
        // view must be part of this layout.
        setContentView(R.layout.activity_main)
    }

    override fun currentDestination(): Int? = mainNavigator.currentDestination()

    /**
     * Screens not listed here, such as the HomeScreen ones, map to mainFragment, and navigate
     * handles that case by popping back to it.
     */
    override fun screenToDestination(screen: Screen): Int = when (screen) {
        Screen.McScreen.AuthScreen.Splash -> R.id.splashFragment
        Screen.McScreen.AuthScreen.Welcome -> R.id.welcomeFragment
        Screen.McScreen.AuthScreen.Login -> R.id.loginFragment
        Screen.McScreen.AuthScreen.SignUp -> R.id.signUpFragment
        Screen.McScreen.AuthScreen.Recovery -> R.id.recoveryFragment
        Screen.FiScreen.AuthScreen.SalesPoints -> R.id.authSalesPointsFragment
        is Screen.FiScreen.AuthScreen.SalesPointDetail -> R.id.authSalesPointDetailFragment
        Screen.McScreen.CreateOrderScreen.CreateOrder -> R.id.createOrderFragment
        Screen.McScreen.CreateOrderScreen.DeliveryType -> R.id.createOrderDeliveryTypeDialog
        is Screen.McScreen.CreateOrderScreen.DeliveryDay -> R.id.createOrderDeliveryDayDialog
        Screen.McScreen.CreateOrderScreen.DeliveryTime -> R.id.createOrderDeliveryTimeDialog
        Screen.McScreen.CreateOrderScreen.PaymentType -> R.id.createOrderPaymentTypeDialog
        Screen.McScreen.CreateOrderScreen.OtherDestination -> R.id.createOrderOtherDestinationFragment
        Screen.McScreen.CreateOrderScreen.Table -> R.id.createOrderTableFragment
        is Screen.McScreen.CreateOrderScreen.TsPay -> R.id.createOrderTsPayFragment
        is Screen.McScreen.CreateOrderScreen.Stripe -> R.id.createOrderStripeFragment
        else -> R.id.mainFragment
    }

    override fun navigate(screen: Screen) {
        // With no current destination there is nothing to route from, so the request is dropped.
        val current = currentDestination() ?: return
        val next = screenToDestination(screen)
        // A single direction is preferred and wrapped as a one-item list; the destination queue is
        // asked for only when that direction is null, and the queue can be null too.
        val queue = McCoreDestination.getNavDirection(current, next, screen)?.let { listOf(it) }
            ?: McCoreDestination.getNavDestination(current, next)
        // Branches are tried in order. Popping to mainFragment wins only when the pop returns
        // true; otherwise the queue, create order and new-root branches follow.
        when {
            // back from the screens above the main one
            next == R.id.mainFragment && mainNavigator.popBackStack(R.id.mainFragment, false) == true -> Unit
            queue != null -> queue.forEach {
                when (it) {
                    is NavQueueAction.Direction -> mainNavigator.navigate(it.direction)
                    is NavQueueAction.Destination -> mainNavigator.navigate(it.destination)
                    is NavQueueAction.Pop -> mainNavigator.popBackStack(it.destination, it.inclusive)
                }
            }
            // With no route, create order enters the createOrderNavigation graph by its id, which
            // opens that graph's start destination.
            next == R.id.createOrderFragment -> mainNavigator.navigate(R.id.createOrderNavigation)
            // a new root: welcome, auth sales points, main
            else -> findNavController(R.id.mainActivityNavHost)
                .navigate(next, null, NavOptions.Builder().setPopUpTo(R.id.mainNavigation, true).build())
        }
    }

    /**
     * Each notification hands its id, if it has one, to the inherited navigator rather than to
     * mainNavigator.
     */
    override fun onCommunicationNotification(communicationId: Long) = navigator.navigateToNewsDetail(communicationId)

    override fun onOrderNotification(orderId: String) = navigator.navigateToOrderDetail(orderId)

    override fun onTransactionNotification() = navigator.navigateToPrepaidAccounts()
}
