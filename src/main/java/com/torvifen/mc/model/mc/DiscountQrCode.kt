package com.torvifen.mc.model.mc

// Written as JSON into the discount's QR code
data class DiscountQrCode(
    val communicationId: Long,
    val qrCodeNumber: Long,
    val idAppCustomerDevice: Long,
    val customerId: String?
)
