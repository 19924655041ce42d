/*
 * Pays order no. 5 by card from the orders list and checks both outcomes from ShadowStripe.
 * Without ShadowStripe.paid, a dialog appears and the backend keeps the order WAITING. With it
 * set, the backend records PAYED, and dismissing the check returns to the orders tab.
 */
package com.torvifen.mc.ui.stripe

import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.mc.ui.orders.McOrderTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.run.idleUntil
import stubs.stripe.ShadowStripe

class StripeFragmentTest : McOrderTest() {

    /** Pays the Stripe order (no. 5) from the list with a card. */
    private fun MainActivity.payFromTheList() {
        orders().onOrder(5, R.id.item_order_pay)
        assertTrue(inTab(R.id.orderDetailStripeFragment))
        payByCard()
    }

    @Test
    fun aDeclinedCardLeavesTheOrderToBePaid() {
        val activity = start().logIn()
        activity.payFromTheList()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The card was still sent for confirmation, and its payment method is the one recorded.
        assertEquals("pm_card_visa", ShadowStripe.confirmed?.paymentMethodId)
        assertEquals("WAITING", payment(5))
    }

    @Test
    fun aPaidCardIsRecordedWithTheBackend() {
        // Set before the app starts, so the confirmation that follows succeeds.
        ShadowStripe.paid = true
        val activity = start().logIn()
        activity.payFromTheList()
        assertTrue(idleUntil { payment(5) == "PAYED" })
        activity.playCheck()
        assertTrue(activity.inTab(R.id.ordersFragment))
    }
}
