/*
 * Mirrors AppCustomerDeviceFidelitySalesPoint with one nullable Boolean per property, same names
 * and order.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppCustomerDeviceFidelitySalesPointFields(

    val id: Boolean? = null,

    val idFidelitySalesPoint: Boolean? = null,

    val idAppCustomerDevice: Boolean? = null

)
