package com.torvifen.mc.model.mc

// What the customer's identification QR code encodes
data class MyIdQrCode(val deviceId: Long, val customerId: String)
