/*
 * Immutable device record holding ids, hardware details, an operating system value and a token;
 * every property is nullable and defaults to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.DeviceOS

data class AppCustomerDevice(

    val id: Long? = null,

    val idFidelityIdentifier: Long? = null,

    val idDevice: String? = null,

    val manifacturer: String? = null,

    val model: String? = null,

    val os: DeviceOS? = null,

    val token: String? = null

)
