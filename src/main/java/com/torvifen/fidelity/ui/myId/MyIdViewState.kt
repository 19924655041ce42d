/*
 * Holds what the MyId screen shows: the username, plus a QR payload built from the customer's app
 * device id and customer id.
 */
package com.torvifen.fidelity.ui.myId

import com.torvifen.mc.model.mc.McCustomer
import com.torvifen.mc.model.mc.MyIdQrCode

data class MyIdViewState(
    val username: String,
    val idQRCode: MyIdQrCode
) {

    companion object {

        fun fromCustomer(customer: McCustomer) = MyIdViewState(
            username = customer.username,
            idQRCode = MyIdQrCode(deviceId = customer.idAppCustomerDevice, customerId = customer.customerId)
        )
    }
}
