/*
 * Tests the home tab after login. It checks that the social links follow the account, and that the
 * web site icon and the contact dialog start view and dial intents. With a second sales point
 * added, it checks that the contact dialog's entries switch which sales point home shows. Started
 * intents are read from the activity's shadow.
 */
package com.torvifen.fidelity.ui.home

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonPrimitive
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.dialog
import com.torvifen.fidelity.ui.inTab
import com.torvifen.fidelity.ui.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.run.idleUntil

class HomeFragmentTest : AppTest() {

    @Test
    fun homeShowsTheAccountLinksAndOpensTheWebSite() {
        val activity = start().logIn()
        assertTrue(activity.inTab(R.id.homeFragment))
        // both links show until the account is drawn: then the one it has stays, the other goes
        assertTrue(idleUntil { activity.findViewById<View>(R.id.facebookImageView).isShown && !activity.findViewById<View>(R.id.twitterImageView).isShown })
        activity.findViewById<View>(R.id.webSiteImageView).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // Pairing action with data compares both in one assertion, so a failure shows the two
        // together.
        assertEquals(Intent.ACTION_VIEW to "https://caffecentrale.example", intent.action to intent.dataString)
    }

    @Test
    fun contactDialogDialsThePhoneChosen() {
        val activity = start().logIn()
        assertTrue(activity.inTab(R.id.homeFragment))
        // the icon shows from the layout on: it dials once the account's phones have set its click
        assertTrue(idleUntil { activity.findViewById<View>(R.id.phoneImageView).let { it.isShown && it.hasOnClickListeners() } })
        activity.findViewById<View>(R.id.phoneImageView).performClick()
        // The number is looked up in the dialog's own window, which lies outside the activity's
        // view tree.
        dialog().tap("+39 02 7654321")
        // The dial intent can start after queued work runs, so the test waits for it before taking
        // it.
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+39 02 7654321", intent.action to intent.dataString)
    }

    /** With two sales points to buy from, home shows the chosen one, and a city of the contact dialog changes it. */
    @Test @Config(qualifiers = "w400dp-h2000dp")
    fun cityOfTheContactDialogChangesTheSalesPointShown() {
        // The store's list is changed in place, so the copy added here is removed in the finally
        // block to give the class's other tests the seed back.
        val salesPoints = backend.store.fidelitySalesPoints
        // The copy of the first sales point gets its own ids, with the nested salesPoint id
        // matching idSalesPoint, plus its own name and city.
        salesPoints += salesPoints[0].deepCopy().apply {
            add("id", JsonPrimitive(3)); add("idSalesPoint", JsonPrimitive(103)); add("name", JsonPrimitive("Caffè Navigli")); add("city", JsonPrimitive("Torino"))
            getAsJsonObject("salesPoint").add("id", JsonPrimitive(103))
        }
        // The location permission is granted before the activity is built, so it holds from the
        // first screen on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        try {
            // With two sales points, login stops on the choice screen, and the added one is chosen
            // there.
            val activity = start().logInChoosing("Caffè Navigli")
            assertTrue(activity.inTab(R.id.homeFragment))
            val name = { activity.findViewById<TextView>(R.id.salesPointHomeName).text.toString() }
            // Name and city together show that home is bound to the chosen sales point rather than
            // the first.
            assertTrue(idleUntil { name() == "Caffè Navigli" && activity.findViewById<TextView>(R.id.salesPointHomeCity).text.toString() == "Torino" })
            activity.findViewById<View>(R.id.salesPointButtonHome).performClick()
            dialog().tap("Caffè Centrale")
            // The dialog closing while the name changes shows that the tap both chose the sales
            // point and dismissed the dialog.
            assertTrue(idleUntil { name() == "Caffè Centrale" && ShadowDialog.getLatestDialog()?.isShowing == false })
        } finally {
            // lastIndex is the copy appended above.
            salesPoints.removeAt(salesPoints.lastIndex)
        }
    }
}
