/*
 * Opens the Places autocomplete overlay, limited to addresses, through the dialog's launcher and
 * suspends on a deferred until a place arrives. It then turns that place's address components into
 * an Address. The deferred is stored in the dialog's placeResult field before the launch, and each
 * call overwrites any earlier one.
 */
package unnamed

import android.content.Intent
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.ui.address.McAddressDialog
import kotlinx.coroutines.CompletableDeferred

suspend fun loadAutocompleteAddress(frag: McAddressDialog): Address? {
    val fields = listOf(
        Place.Field.ADDRESS_COMPONENTS,
        Place.Field.LAT_LNG
    )

    // Build the address autocomplete intent.
    val intent: Intent = Autocomplete.IntentBuilder(
        AutocompleteActivityMode.OVERLAY, fields
    ).setTypeFilter(TypeFilter.ADDRESS).build(frag.requireContext())

    // Assigned before launching, so the deferred is already in place when a result comes back.
    val result = CompletableDeferred<Place?>()
    frag.placeResult = result

    frag.placeLauncher.launch(intent)

    // Yields null if the place is null, has no components, or lacks a street number or route; the
    // bare return null exits the whole function. For example, route "Main St" with number "5"
    // gives display "Main St 5".
    return result.await()?.run place@{
        addressComponents?.asList()?.run {
            val streetNumber = find { it.types.contains("street_number") }?.name ?: return null
            val route = find { it.types.contains("route") }?.name ?: return null
            Address(
                display = "$route $streetNumber", street = route, streetNumber = streetNumber,
                zipCode = find { it.types.contains("postal_code") }?.name,
                city = find { it.types.contains("administrative_area_level_3") }?.name,
                district = find { it.types.contains ("administrative_area_level_2") }?.shortName,
                country = find { it.types.contains("country") }?.shortName,
                latLng = this@place.latLng
            )
        }
    }
}
