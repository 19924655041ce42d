/*
 * Signs up a new customer from welcome. The terms button opens a view intent. Signing up with an
 * email and password lands on the main screen, with the customer stored by the backend.
 */
package com.torvifen.mc.ui.auth.signUp

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SignUpFragmentTest : AppTest() {

    @Test
    fun signUpRegistersTheCustomerAndLogsItIn() {
        val activity = start()
        assertTrue(activity.at(R.id.welcomeFragment))
        activity.findViewById<View>(R.id.signUpButton).performClick()
        assertTrue(activity.at(R.id.signUpFragment))
        activity.findViewById<View>(R.id.termsAndConditionsButton).performClick()
        // nextStartedActivity takes the terms intent off the shadow's queue.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        activity.findViewById<EditText>(R.id.emailEditText).setText("new.customer@example.com")
        activity.findViewById<EditText>(R.id.passwordEditText).setText("secret1")
        activity.findViewById<View>(R.id.signUpButton).performClick()
        // There is no login step: the sign-up itself reaches the main screen.
        assertTrue(activity.at(R.id.mainFragment))
        assertTrue(backend.store.customers.any { it.username == "new.customer@example.com" })
    }
}
