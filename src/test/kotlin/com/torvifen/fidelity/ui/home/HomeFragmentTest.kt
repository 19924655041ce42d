package com.torvifen.fidelity.ui.home

import android.content.Intent
import android.view.View
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.inTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.run.idleUntil

class HomeFragmentTest : AppTest() {

    @Test
    fun homeShowsTheAccountLinksAndOpensTheWebSite() {
        val activity = start().logIn()
        assertTrue(activity.inTab(R.id.homeFragment))
        assertTrue(idleUntil { activity.findViewById<View>(R.id.facebookImageView).isShown })
        assertFalse(activity.findViewById<View>(R.id.twitterImageView).isShown)
        activity.findViewById<View>(R.id.webSiteImageView).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://caffecentrale.example", intent.action to intent.dataString)
    }

}
