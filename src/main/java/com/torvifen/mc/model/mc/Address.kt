package com.torvifen.mc.model.mc

import com.google.android.gms.maps.model.LatLng

data class Address(
    val display: String,
    val latLng: LatLng?,
    val street: String?,
    val city: String?,
    val streetNumber: String?,
    val district: String?,
    val country: String?,
    val zipCode: String?
)
