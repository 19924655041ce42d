package com.torvifen.fidelity.ui.main

import android.view.View
import android.widget.EditText
import com.torvifen.fidelity.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.run.idleUntil

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() { backend = BackendServer().also { it.start() } }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.shutdown()
    }

    @Before
    fun pointAtBackend() { System.setProperty("backend.url", backend.url) }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.at(destination: Int) = idleUntil { currentDestination() == destination }

    @Test
    fun firstStartGoesFromSplashToWelcome() {
        assertTrue(start().at(R.id.welcomeFragment))
    }

    @Test
    fun loggedInCustomerStartsOnTheMainScreenWithItsBottomNavigation() {
        val first = start()
        assertTrue(first.at(R.id.welcomeFragment))
        first.findViewById<View>(R.id.loginButton).performClick()
        assertTrue(first.at(R.id.loginFragment))
        first.findViewById<EditText>(R.id.emailEditText).setText("mario.rossi@example.com")
        first.findViewById<EditText>(R.id.passwordEditText).setText("password1")
        first.findViewById<View>(R.id.loginButton).performClick()
        assertTrue(first.at(R.id.mainFragment))

        val again = start()
        assertTrue(again.at(R.id.mainFragment))
        assertTrue(idleUntil { again.findViewById<View>(R.id.bottomNavigationView)?.isShown == true })
    }

    @Test
    fun serverDownShowsTheSplashRetryDialog() {
        System.setProperty("backend.url", "http://127.0.0.1:9/api/")
        start()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
    }
}
