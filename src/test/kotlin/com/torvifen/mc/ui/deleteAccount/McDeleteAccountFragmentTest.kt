/*
 * Drives the delete-account screen end to end. A logged-in customer opens it from the Other menu
 * and must retype the name the screen displays before the delete button enables. After confirming
 * a dialog, the app lands on the welcome screen and the stub backend marks the customer deleted.
 * The menu helpers and shown come from the Other-menu test file.
 */
package com.torvifen.mc.ui.deleteAccount

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import com.torvifen.mc.ui.other.clickRow
import com.torvifen.mc.ui.other.openOther
import com.torvifen.mc.ui.other.shown
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.run.idleUntil

/**
 * A tall Robolectric screen lets more menu rows lay out at once, which matters because clickRow
 * only searches the RecyclerView's attached children.
 */
@Config(qualifiers = "w400dp-h2000dp")
class McDeleteAccountFragmentTest : AppTest() {

    @Test
    fun deleteNeedsTheUsernameTypedAgainThenDeletesTheAccountAndGoesToWelcome() {
        val activity = start().logIn("giulia.bianchi@example.com", "password2")
        activity.openOther().clickRow("Delete account")
        // The expected text is the customer's display name, not the login email. The safe calls
        // let the wait go on while the fragment or its view is not there yet.
        assertTrue(idleUntil { activity.shown(McDeleteAccountFragment::class.java)?.view
            ?.findViewById<TextView>(R.id.usernameTextView)?.text?.toString() == "Giulia Bianchi" })
        val view = activity.shown(McDeleteAccountFragment::class.java)!!.requireView()
        // A name that differs from the displayed one must leave the delete button disabled.
        view.findViewById<EditText>(R.id.matchEditText).setText("Giulia Rossi")
        assertFalse(view.findViewById<View>(R.id.deleteButton).isEnabled)
        // Only an exact match enables the button, and the click opens a confirmation dialog
        // instead of deleting at once.
        view.findViewById<EditText>(R.id.matchEditText).setText("Giulia Bianchi")
        view.findViewById<View>(R.id.deleteButton).performClick()
        // The deletion happens only after the dialog's positive button is pressed.
        assertTrue(idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(activity.at(R.id.welcomeFragment))
        // Reads the backend's own record, so the deletion must have reached the stub and not only
        // changed the UI.
        assertTrue(backend.store.customers.first { it.username == "giulia.bianchi@example.com" }.deleted)
    }
}
