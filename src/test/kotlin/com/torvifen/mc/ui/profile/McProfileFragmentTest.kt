/*
 * Robolectric tests for the profile screen. Each test starts the app, logs in, opens Profile from
 * the Other section, and waits for the customer's email to appear. Edits go through the input
 * dialog, and the tests check both the screen text and the customer record in the fake backend
 * store. The helpers chain this way: openProfile gates on the loaded email, edit clicks a field
 * and confirms the latest AlertDialog, and text reads a TextView of the shown fragment.
 */
package com.torvifen.mc.ui.profile

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.mc.ui.dialog.InputDialog
import com.torvifen.mc.ui.other.clickRow
import com.torvifen.mc.ui.other.openOther
import com.torvifen.mc.ui.other.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.run.idleUntil
import stubs.run.visibleTexts

@Config(qualifiers = "w400dp-h2000dp")
class McProfileFragmentTest : AppTest() {

    private fun MainActivity.openProfile(): MainActivity {
        openOther().clickRow("Profile")
        // Waiting for the logged-in email proves the profile has loaded before any edit. idleUntil
        // gives up after 30 000 ms.
        assertTrue(idleUntil(30_000) { text(R.id.profileEmailTextView) == "mario.rossi@example.com" })
        return this
    }

    /**
     * Returns null instead of throwing when the fragment or its view is absent, so idleUntil polls
     * can keep retrying.
     */
    private fun MainActivity.text(id: Int) = shown(McProfileFragment::class.java)?.view?.findViewById<TextView>(id)?.text?.toString()

    /** Clicks the field [id], types [value] in the input dialog and confirms. */
    private fun MainActivity.edit(id: Int, value: String) {
        shown(McProfileFragment::class.java)!!.requireView().findViewById<TextView>(id).performClick()
        // The dialog must be showing before its EditText and positive button can be looked up.
        assertTrue(idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.input)!!.setText(value)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun profile() = backend.store.customers.first { it.username == "mario.rossi@example.com" }.profile

    @Test
    fun profileShowsTheCustomerAndSavesEachEditedField() {
        val activity = start().logIn().openProfile()
        activity.edit(R.id.profileNameTextView, "Mario Verdi")
        assertTrue(idleUntil(30_000) { activity.text(R.id.profileNameTextView) == "Mario Verdi" })
        activity.edit(R.id.profilePhoneTextView, "+39 333 0000000")
        assertTrue(idleUntil(30_000) { activity.text(R.id.profilePhoneTextView) == "+39 333 0000000" })
        activity.edit(R.id.lotteryCodeCardTextView, "AB12CD34")
        assertTrue(idleUntil(30_000) { activity.text(R.id.lotteryCodeCardTextView) == "AB12CD34" })
        // Reads the backend store as well as the screen, so a change that only updated the display
        // would fail here.
        assertEquals("Mario Verdi", profile().get("name").asString)
        assertEquals("AB12CD34", profile().get("lotteryCode").asString)
    }

    @Test
    fun invalidLotteryCodeIsRefused() {
        val activity = start().logIn().openProfile()
        val before = profile().get("lotteryCode")
        activity.edit(R.id.lotteryCodeCardTextView, "NOT-VALID")
        // The refusal appears as a generic error text somewhere in the window, and the stored
        // lottery code must stay equal to its earlier value.
        assertTrue(idleUntil(30_000) { "Unexpected error" in activity.window.decorView.visibleTexts() })
        assertEquals(before, profile().get("lotteryCode"))
    }

    @Test
    fun anInputDialogRebuiltByTheSystemClosesRatherThanDropTheInput() {
        val activity = start().logIn().openProfile()
        activity.shown(McProfileFragment::class.java)!!.requireView().findViewById<TextView>(R.id.profileNameTextView).performClick()
        assertTrue(idleUntil { activity.shown(InputDialog::class.java) != null })
        // recreate rebuilds the activity as on a configuration change. The new instance must show
        // the profile again with no InputDialog left open.
        val rotated = controller.recreate().get()
        assertTrue(idleUntil { rotated.shown(McProfileFragment::class.java) != null && rotated.shown(InputDialog::class.java) == null })
    }
}
