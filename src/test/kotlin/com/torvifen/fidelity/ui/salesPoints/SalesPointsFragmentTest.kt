/*
 * Drives the sales points screens end to end under Robolectric. Each test starts the app through
 * AppTest and reaches the list either from the logged-in navigator or from the welcome flow. It
 * then clicks through views, and idleUntil waits for asynchronous loads to reach them. Location
 * access is granted before every test, and one test also simulates a location so the list can show
 * a distance. Assertions check the tab or destination reached, the sales point name loaded into
 * the views and the intents the detail screen starts.
 */
package com.torvifen.fidelity.ui.salesPoints

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.children
import androidx.appcompat.widget.Toolbar
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import com.torvifen.fidelity.screen
import com.torvifen.fidelity.shown
import com.torvifen.fidelity.tabAt
import com.torvifen.fidelity.tap
import com.torvifen.fidelity.waitText
import com.torvifen.fidelity.withText
import com.torvifen.mc.navigator.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.run.idleUntil

class SalesPointsFragmentTest : AppTest() {

    /**
     * Runs before each test so location access never depends on a permission prompt; the first
     * test relies on it to read the simulated location.
     */
    @Before
    fun allowLocation() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Starts the app, logs in and jumps straight to the list. It returns the activity only once
     * the list tab is selected and the shown fragment displays the expected name, so callers work
     * on loaded views.
     */
    private fun openFromOther() = start().logIn().apply {
        navigator.goTo(Screen.FiScreen.SalesPointsScreen.SalesPoints)
        assertTrue(tabAt(R.id.salesPointsFragment))
        assertNotNull(shown!!.waitText("Caffè Centrale"))
    }

    @Test
    fun listShowsTheDistanceAndSavingGoesBack() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // The location is simulated before the list opens, so it is already available when the
        // list fills in distances.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.4642; longitude = 9.2 })
        val activity = openFromOther()
        // The distance text fills in asynchronously, so idleUntil keeps idling until it is
        // non-empty and returns false if it never is.
        assertTrue(idleUntil { activity.shown!!.requireView().findViewById<TextView>(R.id.distanceTextView).text.isNotEmpty() })
        activity.shown!!.requireView().findViewById<View>(R.id.buttonProceed).performClick()
        // Proceeding from a list opened from the other tab is expected to lead back to that tab;
        // screen() supplies the current screen as the failure message.
        assertTrue(activity.screen(), activity.tabAt(R.id.otherFragment))
    }

    @Test
    fun savingWithNoBuyFromSalesPointAsksToChooseOne() {
        val activity = start()
        // Without logging in, the app starts on the welcome destination, and the list is reached
        // as authSalesPointsFragment rather than as a tab.
        assertTrue(activity.at(R.id.welcomeFragment))
        activity.navigator.navigateToSalesPoints()
        assertTrue(activity.at(R.id.authSalesPointsFragment))
        assertTrue(idleUntil { activity.window.decorView.withText("Caffè Centrale") != null })
        // No location is simulated in this test, so the distance is expected to stay empty.
        assertEquals("", activity.findViewById<TextView>(R.id.distanceTextView).text.toString())
        // Proceeding with no sales point chosen to buy from must surface the select-one message
        // somewhere in the window.
        activity.findViewById<View>(R.id.buttonProceed).performClick()
        val message = activity.getString(R.string.sales_point_select_one)
        assertTrue(activity.screen(), idleUntil { activity.window.decorView.withText(message) != null })
    }

    @Test
    fun detailShowsTheSalesPointAndItsButtonsStartTheirIntents() {
        val activity = openFromOther()
        // Opens the detail screen, which is expected to replace the list as the shown tab.
        activity.shown!!.requireView().findViewById<View>(R.id.detailsButton).performClick()
        assertTrue(activity.tabAt(R.id.salesPointDetailFragment))
        val detail = activity.shown!!.requireView()
        val toolbar = detail.findViewById<Toolbar>(R.id.toolbar)
        // The title is set once the detail loads, so the wait checks for it; the failure message
        // shows the screen and the title actually seen.
        assertTrue(activity.screen() + toolbar.title, idleUntil { toolbar.title == "Caffè Centrale" })
        detail.findViewById<View>(R.id.phoneButton).performClick()
        // nextStartedActivity takes the next intent the shadow recorded, so each click is checked
        // right after it happens.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
        detail.findViewById<View>(R.id.mailButton).performClick()
        assertEquals("mailto:centrale@caffecentrale.example", shadowOf(activity).nextStartedActivity.dataString)
        // The address uses tap() rather than performClick, and its intent is expected to carry a
        // geo: URI.
        detail.findViewById<View>(R.id.addressTextView).tap()
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("geo:"))
        // The toolbar's navigation button is its ImageButton child; clicking it must return to the
        // list tab.
        toolbar.children.first { it is ImageButton }.performClick()
        assertTrue(activity.tabAt(R.id.salesPointsFragment))
    }
}
