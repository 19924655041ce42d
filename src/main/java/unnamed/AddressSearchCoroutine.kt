package unnamed

import com.torvifen.mc.ui.address.McAddressDialog

suspend fun McAddressDialog.updateAddressFromSearch() {
    val address = searchAddress()
    this.address = address
}
