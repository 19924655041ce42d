/*
 * Follows password recovery from welcome through login to the recovery screen. The email typed is
 * sent to the backend, and its stored request is checked while the result dialog shows. The
 * dialog's positive button then leads back to login.
 */
package com.torvifen.mc.ui.auth.recovery

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.run.idleUntil

class RecoveryFragmentTest : AppTest() {

    @Test
    fun recoverySendsTheEmailShowsTheResultAndGoesBackToLogin() {
        val activity = start()
        assertTrue(activity.at(R.id.welcomeFragment))
        activity.findViewById<View>(R.id.loginButton).performClick()
        assertTrue(activity.at(R.id.loginFragment))
        activity.findViewById<View>(R.id.forgotPasswordButton).performClick()
        assertTrue(activity.at(R.id.recoveryFragment))
        activity.findViewById<EditText>(R.id.emailEditText).setText("mario.rossi@example.com")
        activity.findViewById<View>(R.id.recoveryButton).performClick()
        assertTrue(idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        // The request is checked only once the dialog is showing.
        assertEquals("mario.rossi@example.com", backend.store.recoveryRequests.last().get("username").asString)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog returns to the login screen.
        assertTrue(activity.at(R.id.loginFragment))
    }
}
