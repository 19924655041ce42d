/*
 * Reverse-geocodes the searched address's coordinates and stores the result on the dialog, or null
 * if the search or its coordinates are missing.
 */
package unnamed

import com.torvifen.mc.ui.address.McAddressDialog

suspend fun McAddressDialog.updateAddressFromSearch() {
    val address = searchAddress()?.latLng?.let { reverseGeocode(it) }
    this.address = address
}
