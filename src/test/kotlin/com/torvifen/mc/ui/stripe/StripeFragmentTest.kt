@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the SDK builds its payment method result internally
package com.torvifen.mc.ui.stripe

import android.app.Activity
import android.content.Intent
import android.view.View
import com.stripe.android.model.PaymentMethod
import com.stripe.android.view.PaymentMethodsActivityStarter
import com.torvifen.fidelity.R
import com.torvifen.fidelity.shown
import com.torvifen.mc.model.result.McResult
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.mc.ui.orders.McOrderTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.run.idleUntil
import stubs.stripe.ShadowStripe

class StripeFragmentTest : McOrderTest() {

    /** Pays the Stripe order (no. 5) from the list with a card chosen on the SDK's payment method screen. */
    private fun MainActivity.payByCard() {
        orders().onOrder(5, R.id.item_order_pay)
        assertTrue(inTab(R.id.orderDetailStripeFragment) && idleUntil { findViewById<View>(R.id.paymentMethodTextView)?.isShown == true })
        // the SDK's customer look-up can't reach Stripe here: its error comes first, then the card is chosen
        (shown as StripeFragment).paymentSessionDataSubject.let { data -> idleUntil(5_000) { data.value is McResult.Error } }
        findViewById<View>(R.id.paymentMethodTextView).performClick()
        val started = idleUntil { shadowOf(this).peekNextStartedActivityForResult() != null }.let { shadowOf(this).nextStartedActivityForResult }
        val card = PaymentMethod.Builder().setId("pm_card_visa").setType(PaymentMethod.Type.Card).build()
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtras(PaymentMethodsActivityStarter.Result(card).toBundle()))
        assertTrue(idleUntil { findViewById<View>(R.id.confirmButton)?.isShown == true })
        findViewById<View>(R.id.confirmButton).performClick()
    }

    @Test
    fun aDeclinedCardLeavesTheOrderToBePaid() {
        val activity = start().logIn()
        activity.payByCard()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals("pm_card_visa", ShadowStripe.confirmed?.paymentMethodId)
        assertEquals("WAITING", payment(5))
    }

    @Test
    fun aPaidCardIsRecordedWithTheBackend() {
        ShadowStripe.paid = true
        val activity = start().logIn()
        activity.payByCard()
        assertTrue(idleUntil { payment(5) == "PAYED" })
        activity.playCheck()
        assertTrue(activity.inTab(R.id.ordersFragment))
    }
}
