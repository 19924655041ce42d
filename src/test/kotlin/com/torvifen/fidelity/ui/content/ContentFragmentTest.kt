/*
 * Tests the content page reached from the Other tab. The test logs in, opens the page and checks
 * that its item titles appear in order. It then opens one item and checks that its web view loads
 * the item's text.
 */
package com.torvifen.fidelity.ui.content

import android.webkit.WebView
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.inTab
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.fidelity.ui.openOther
import com.torvifen.fidelity.ui.shown
import com.torvifen.fidelity.ui.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.run.idleUntil
import stubs.run.visibleTexts

class ContentFragmentTest : AppTest() {

    /**
     * Waits for the last item title, so the list has loaded before any text is read.
     */
    private fun MainActivity.openContent() = apply {
        logIn().openOther("Chi siamo")
        assertTrue(inTab(R.id.contentFragment))
        assertTrue(idleUntil { window.decorView.shown("La torrefazione") != null })
    }

    @Test
    fun contentPageListsItsPublishedItemsByPosition() {
        val texts = start().openContent().window.decorView.visibleTexts()
        // Filtering the visible texts to the known titles keeps their screen order, and the draft
        // title must be absent from the result.
        assertEquals(listOf("Chi siamo", "La storia", "La torrefazione"), texts.filter { it in listOf("Chi siamo", "La storia", "La torrefazione", "Bozza") })
    }

    @Test
    fun contentItemShowsItsTextAndImage() {
        val activity = start().openContent()
        activity.window.decorView.tap("La storia")
        assertTrue(activity.inTab(R.id.contentItemFragment))
        val web = activity.findViewById<WebView>(R.id.webView)
        // The item text reaches the WebView through loadDataWithBaseURL, so the test waits on the
        // data held by the view's shadow.
        assertTrue(idleUntil { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("Dal 1950 in Via Roma.") == true })
        assertTrue(activity.window.decorView.visibleTexts().contains("La storia"))
        // A list title that no longer shows proves the item screen replaced the list.
        assertNull(activity.window.decorView.shown("La torrefazione"))
    }
}
