/*
 * Tests where MainActivity starts: a first start reaches welcome, a logged-in customer starts on
 * the main screen, and an unreachable backend shows a dialog.
 */
package com.torvifen.fidelity.ui.main

import android.view.View
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.run.idleUntil

class MainActivityTest : AppTest() {

    @Test
    fun firstStartGoesFromSplashToWelcome() {
        assertTrue(start().at(R.id.welcomeFragment))
    }

    @Test
    fun loggedInCustomerStartsOnTheMainScreenWithItsBottomNavigation() {
        start().logIn()
        // A second activity starts after login, so the login it finds must have been kept across
        // activities.
        val again = start()
        assertTrue(again.at(R.id.mainFragment))
        assertTrue(idleUntil { again.findViewById<View>(R.id.bottomNavigationView)?.isShown == true })
    }

    @Test
    fun serverDownShowsTheSplashRetryDialog() {
        // Overrides the URL that AppTest's @Before set, for this test only, since the next @Before
        // sets it again.
        System.setProperty("backend.url", "http://127.0.0.1:9/api/")
        start()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
    }
}
