/*
 * Checks the orders tab from a guest session. The tab first asks the guest to log in. After login
 * it lists the seed orders newest first, with their statuses and totals, and opens an order's
 * details.
 */
package com.torvifen.mc.ui.orders

import android.view.View
import com.torvifen.fidelity.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.run.idleUntil

class McOrdersFragmentTest : McOrderTest() {

    @Test
    fun theOrdersTabAsksToLogInThenListsTheOrdersNewestFirstWithTheirStatus() {
        val activity = start()
        assertTrue(activity.at(R.id.welcomeFragment))
        // "Try it" enters the app without an account, so the orders tab has nobody to show orders
        // for.
        activity.findViewById<View>(R.id.tryItButton).performClick()
        assertTrue(activity.at(R.id.mainFragment))
        activity.tab(R.id.bottom_nav_item_orders)
        // A guest sees a login button in place of the orders.
        assertTrue(activity.inTab(R.id.ordersFragment) && idleUntil { activity.findViewById<View>(R.id.loginButton)?.isShown == true })
        activity.findViewById<View>(R.id.loginButton).performClick()
        activity.logIn()
        val texts = activity.orders().texts()
        // Newest first means order 5 heads the list and order 4 follows.
        assertEquals(listOf("Order no. 5", "Order no. 4"), texts.filter { it.startsWith("Order no.") }.take(2))
        assertTrue(texts.toString(), texts.containsAll(listOf("Requested", "Waiting for payment", "€6.00")))
        activity.onOrder(3)
        assertTrue(activity.inTab(R.id.orderDetailsFragment))
    }
}
