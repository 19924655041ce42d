package com.torvifen.fidelity

import android.view.View
import android.widget.EditText
import com.torvifen.fidelity.ui.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import stubs.run.idleUntil

/** Base of the tests that run the app from its start (App, MainActivity) against the backend replacement, one per class. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() { backend = BackendServer().also { it.start() } }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.shutdown()
    }

    @Before
    fun pointAtBackend() { System.setProperty("backend.url", backend.url) }

    /** The started activity's lifecycle: the system's part, as pausing it or rebuilding it after a rotation. */
    lateinit var controller: ActivityController<MainActivity>

    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()

    fun MainActivity.at(destination: Int) = idleUntil { currentDestination() == destination }

    /** From the welcome screen, logs in through the login screen and waits for [destination], the main screen unless told. */
    fun MainActivity.logIn(email: String = "mario.rossi@example.com", password: String = "password1", destination: Int = R.id.mainFragment): MainActivity {
        assertTrue(at(R.id.welcomeFragment))
        findViewById<View>(R.id.loginButton).performClick()
        assertTrue(at(R.id.loginFragment))
        findViewById<EditText>(R.id.emailEditText).setText(email)
        findViewById<EditText>(R.id.passwordEditText).setText(password)
        findViewById<View>(R.id.loginButton).performClick()
        assertTrue(at(destination))
        return this
    }

    /** Logs in where the sales points to buy from are asked for (two or more): chooses [salesPoint] and proceeds to the main screen. */
    fun MainActivity.logInChoosing(salesPoint: String): MainActivity {
        logIn(destination = R.id.authSalesPointsFragment)
        assertTrue(idleUntil { window.decorView.withText(salesPoint) != null })
        window.decorView.withText(salesPoint)!!.tap()
        findViewById<View>(R.id.buttonProceed).performClick()
        assertTrue(screen(), at(R.id.mainFragment))
        return this
    }
}
