/*
 * Mirrors AppCustomerDevice property for property, with each type replaced by a nullable Boolean
 * under the same name, defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppCustomerDeviceFields(

    val id: Boolean? = null,

    val idFidelityIdentifier: Boolean? = null,

    val idDevice: Boolean? = null,

    val manifacturer: Boolean? = null,

    val model: Boolean? = null,

    val os: Boolean? = null,

    val token: Boolean? = null

)
