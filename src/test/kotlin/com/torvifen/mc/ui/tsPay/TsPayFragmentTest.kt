package com.torvifen.mc.ui.tsPay

import com.torvifen.fidelity.R
import com.torvifen.mc.common.android.view.TsPayWebView
import com.torvifen.mc.ui.orders.McOrderTest
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.run.idleUntil

class TsPayFragmentTest : McOrderTest() {

    @Test
    fun thePagesRedirectToTheCallBackUrlMarksTheOrderPaid() {
        val activity = start().logIn().orders()
        activity.onOrder(4, R.id.item_order_pay)
        assertTrue(activity.inTab(R.id.orderDetailTsPayFragment))
        val webView = activity.findViewById<TsPayWebView>(R.id.tsPayWebView)
        val link = shadowOf(webView).lastLoadedUrl
        backend.store.tsPayPaid += link.substringAfterLast("/")
        // the browser's part: load TsPay's page, which redirects to the callback url
        val page = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(link).build()).execute()
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, page.header("Location")!!))
        assertTrue(idleUntil { payment(4) == "PAYED" })
        activity.playCheck()
        assertTrue(activity.inTab(R.id.ordersFragment))
    }
}
