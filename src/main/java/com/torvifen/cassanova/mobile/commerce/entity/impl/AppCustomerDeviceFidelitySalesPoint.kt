/*
 * Immutable record of three nullable Long ids, each defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppCustomerDeviceFidelitySalesPoint(

    val id: Long? = null,

    val idFidelitySalesPoint: Long? = null,

    val idAppCustomerDevice: Long? = null

)
