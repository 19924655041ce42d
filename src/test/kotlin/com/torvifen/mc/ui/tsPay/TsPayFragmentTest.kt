/*
 * Runs the TsPay web payment for order no. 4. The test fetches the link the TsPayWebView loaded
 * without following redirects, then hands the Location header to the view's WebViewClient, as a
 * browser would. After each test, order 4 goes back to WAITING under the store lock.
 */
package com.torvifen.mc.ui.tsPay

import com.torvifen.fidelity.R
import com.torvifen.mc.common.android.view.TsPayWebView
import com.torvifen.mc.ui.orders.McOrderTest
import okhttp3.OkHttpClient
import okhttp3.Request
import com.torvifen.fidelity.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.run.idleUntil

class TsPayFragmentTest : McOrderTest() {

    @After
    fun orderFourWaitsForItsPaymentAgain() = synchronized(backend.store) { order(4).addProperty("prepaymentStatus", "WAITING") }

    /** Opens TsPay for order no. 4 from the list and pays on its page, which redirects to the app's callback URL. */
    private fun MainActivity.payOrder4(beforeRedirect: () -> Unit = {}) {
        onOrder(4, R.id.item_order_pay)
        assertTrue(inTab(R.id.orderDetailTsPayFragment))
        val webView = findViewById<TsPayWebView>(R.id.tsPayWebView)
        val link = shadowOf(webView).lastLoadedUrl
        // The link's last path segment is marked paid in the backend store before its page is
        // requested.
        backend.store.tsPayPaid += link.substringAfterLast("/")
        // the browser's part: load TsPay's page, which redirects to the callback url
        val page = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(link).build()).execute()
        // Runs after the page has answered and before the app sees the callback URL, so a test can
        // change backend state at that moment.
        beforeRedirect()
        // The !! fails the test if the page did not redirect; a true result means the app
        // intercepts the callback URL itself.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, page.header("Location")!!))
    }

    @Test
    fun thePagesRedirectToTheCallBackUrlMarksTheOrderPaid() {
        val activity = start().logIn().orders()
        activity.payOrder4()
        assertTrue(idleUntil { payment(4) == "PAYED" })
        activity.playCheck()
        assertTrue(activity.inTab(R.id.ordersFragment))
    }

    @Test
    fun aPaymentTheBackendRefusedStaysPendingAndIsRetriedFromTheList() {
        val activity = start().logIn().orders()
        val order = order(4)
        // With prepay false, the backend refuses the payment when the app reports it.
        activity.payOrder4 { synchronized(backend.store) { order.addProperty("prepay", false) } }
        try {
            assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        } finally {
            // Restored in finally, so order 4 can be paid by the retry below even if the dialog
            // wait fails.
            synchronized(backend.store) { order.addProperty("prepay", true) }
        }
        // The error dialog must be dismissed before the list is reopened and the retry button is
        // tapped.
        okDialog()
        activity.orders().onOrder(4, R.id.item_order_retry)
        assertTrue(idleUntil { payment(4) == "PAYED" })
    }
}
