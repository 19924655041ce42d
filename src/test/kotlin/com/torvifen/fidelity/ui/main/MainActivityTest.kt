package com.torvifen.fidelity.ui.main

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.run.idleUntil

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun serverDownShowsTheSplashRetryDialog() {
        System.setProperty("backend.url", "http://127.0.0.1:9/api/")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
    }
}
