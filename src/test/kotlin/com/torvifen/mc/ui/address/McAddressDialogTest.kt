/*
 * Tests of the address dialog that run from the app's start against the backend replacement, plus
 * an extension that drives the dialog's search. The search helper sets a canned answer on the
 * geocoder the dialog holds lazily. It taps the address field, answers the autocomplete activity
 * with a position, and waits for the formatted address. The tests then either confirm and check
 * both the profile screen and the stored customer, or rebuild the activity and expect the dialog
 * gone.
 */
package com.torvifen.mc.ui.address

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.Autocomplete
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import com.torvifen.mc.ui.other.clickRow
import com.torvifen.mc.ui.other.openOther
import com.torvifen.mc.ui.other.shown
import com.torvifen.mc.ui.profile.McProfileFragment
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.run.idleUntil

/** Picks Via Torino 5, Milano through the dialog's search, as Places and the device's geocoder answer it. */
fun McAddressDialog.searchViaTorino(activity: Activity) {
    // The device's geocoder answers the address at the chosen position.
    val geocoder = (McAddressDialog::class.java.getDeclaredField("geocoder\$delegate").apply { isAccessible = true }.get(this) as Lazy<*>).value as Geocoder
    // Reading the lazy delegate's value creates the geocoder if the dialog has not yet done so, so
    // the canned address lands on the same instance the dialog queries.
    shadowOf(geocoder).setFromLocation(listOf(android.location.Address(Locale.ITALY).apply {
        setAddressLine(0, "Via Torino 5"); setAddressLine(1, "20123 Milano"); locality = "Milano"; postalCode = "20123"
        subAdminArea = "MI"; countryName = "IT"
    }))

    // Tapping the field has to start the Places autocomplete activity for a result; the wait polls
    // until that intent is next in the queue.
    requireView().findViewById<TextView>(R.id.addressTextView).performClick()
    assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == Autocomplete.ACTION })
    // Taking the intent removes it from the queue, and receiveResult needs that same intent to
    // route the answer back to the requester.
    val search = shadowOf(activity).nextStartedActivityForResult.intent
    // Only a position comes back; any text the field shows has to come from the geocoder stub for
    // that position.
    shadowOf(activity).receiveResult(search, Activity.RESULT_OK, Intent().putExtra(Autocomplete.EXTRA_LAT_LNG, LatLng(45.46, 9.18)))
    // The expected text joins the stub's two address lines with a comma.
    assertTrue(idleUntil { requireView().findViewById<TextView>(R.id.addressTextView).text.toString() == "Via Torino 5, 20123 Milano" })
}

/**
 * The qualifiers give every test in the class a device 400dp wide and 2000dp tall.
 */
@Config(qualifiers = "w400dp-h2000dp")
class McAddressDialogTest : AppTest() {

    @Test
    fun addressPickedThroughTheSearchIsConfirmedAndSavedToTheProfile() {
        // Coarse location is granted on the application before the app starts, so the app finds it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = start().logIn()
        activity.openOther().clickRow("Profile")
        val profileAddress = { activity.shown(McProfileFragment::class.java)?.view?.findViewById<TextView>(R.id.profileAddressTextView) }
        // The profile loads from the backend, which can take up to 30 seconds here; the stored
        // starting address must begin with Via Verdi 10.
        assertTrue(idleUntil(30_000) { profileAddress()?.text?.startsWith("Via Verdi 10") == true })
        profileAddress()!!.performClick()
        assertTrue(idleUntil { activity.shown(McAddressDialog::class.java) != null })
        val dialog = activity.shown(McAddressDialog::class.java)!!
        dialog.searchViaTorino(activity)
        dialog.requireView().findViewById<View>(R.id.confirmButton).performClick()
        // After confirming, the profile shows the lines, the sub-admin area in brackets and the
        // country, all taken from the stub's fields.
        assertTrue(idleUntil(30_000) { profileAddress()?.text?.toString() == "Via Torino 5, 20123 Milano (MI), IT" })
        // The backend store is checked as well as the screen: the street and zip code must match
        // the first address line and the postal code.
        val customer = backend.store.customers.first { it.username == "mario.rossi@example.com" }.profile
        assertEquals("Via Torino 5" to "20123", customer.get("street").asString to customer.get("zipcode").asString)
    }

    @Test
    fun anAddressDialogRebuiltByTheSystemClosesRatherThanDropTheChoice() {
        val activity = start().logIn()
        activity.openOther().clickRow("Profile")
        assertTrue(idleUntil(30_000) { activity.shown(McProfileFragment::class.java)?.view?.findViewById<TextView>(R.id.profileAddressTextView)?.text?.isNotEmpty() == true })
        activity.shown(McProfileFragment::class.java)!!.requireView().findViewById<View>(R.id.profileAddressTextView).performClick()
        assertTrue(idleUntil { activity.shown(McAddressDialog::class.java) != null })
        // recreate rebuilds the activity as the system would on a rotation; from here on only the
        // returned new instance is valid.
        val rotated = controller.recreate().get()
        // The profile must come back while the dialog must not, so it closes instead of returning
        // without its state.
        assertTrue(idleUntil { rotated.shown(McProfileFragment::class.java) != null && rotated.shown(McAddressDialog::class.java) == null })
    }
}
