/*
 * Looks up an address for the location and sets it on the dialog, doing nothing when the lookup
 * returns null.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.torvifen.mc.ui.address.McAddressDialog

suspend fun reverseGeocodeCoroutine(dialog: McAddressDialog, location: LatLng) {
    dialog.reverseGeocode(location)?.let { address ->
        dialog.setAddress(address)
    }
}
