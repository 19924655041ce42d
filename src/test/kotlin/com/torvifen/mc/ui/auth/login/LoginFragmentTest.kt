/*
 * Tests the login screen under the AppTest app and its test backend. A login records a device with
 * its push token and leaves the app opening on the main screen. A wrong password shows the access
 * denied error and stays on login. The login button stays disabled until the email is valid and
 * the password is not empty.
 */
package com.torvifen.mc.ui.auth.login

import android.view.View
import android.widget.EditText
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.run.idleUntil
import stubs.run.visibleTexts

class LoginFragmentTest : AppTest() {

    /**
     * Starts from welcome and types into both fields without submitting.
     */
    private fun MainActivity.fillLogin(email: String, password: String) {
        assertTrue(at(R.id.welcomeFragment))
        findViewById<View>(R.id.loginButton).performClick()
        assertTrue(at(R.id.loginFragment))
        findViewById<EditText>(R.id.emailEditText).setText(email)
        findViewById<EditText>(R.id.passwordEditText).setText(password)
    }

    @Test
    fun loginSavesTheCustomerRegistersThePushTokenAndGoesToTheMainScreen() {
        start().logIn()
        val device = backend.store.devices.last()
        // The last registered token belongs to the last stored device, which carries a token.
        assertEquals(backend.store.tokens.last().deviceId, device.get("id").asLong)
        assertNotNull(device.get("token"))
        // A second start lands on the main screen, so the login outlives the activity.
        assertTrue(start().at(R.id.mainFragment))
    }

    @Test
    fun wrongPasswordShowsTheAccessDeniedError() {
        val activity = start()
        activity.fillLogin("mario.rossi@example.com", "wrong-password")
        // This is the login screen's own button, found by the same id the welcome button had.
        activity.findViewById<View>(R.id.loginButton).performClick()
        assertTrue(idleUntil { "Access denied" in activity.window.decorView.visibleTexts() })
        assertTrue(activity.at(R.id.loginFragment))
    }

    @Test
    fun invalidEmailOrEmptyPasswordKeepsLoginDisabled() {
        val activity = start()
        // The email has nothing after the @. Each setText rechecks the button at once, without
        // idling.
        activity.fillLogin("mario.rossi@", "password1")
        assertFalse(activity.findViewById<View>(R.id.loginButton).isEnabled)
        activity.findViewById<EditText>(R.id.emailEditText).setText("mario.rossi@example.com")
        assertTrue(activity.findViewById<View>(R.id.loginButton).isEnabled)
        activity.findViewById<EditText>(R.id.passwordEditText).setText("")
        assertFalse(activity.findViewById<View>(R.id.loginButton).isEnabled)
    }
}
