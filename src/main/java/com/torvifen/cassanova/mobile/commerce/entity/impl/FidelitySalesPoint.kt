/*
 * Holds a fidelity sales point's identifiers, coordinates, postal and contact details, plus links
 * to its account, base sales point and device subscriptions; every property is nullable and
 * defaults to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import java.math.BigDecimal

/**
 * The generated equals compares the BigDecimal coordinates by scale as well as value, so 1.0 and
 * 1.00 make unequal instances.
 */
data class FidelitySalesPoint(
    val id: Long? = null,
    val idSalesPoint: Long? = null,
    val name: String? = null,
    val latitude: BigDecimal? = null,
    val longitude: BigDecimal? = null,
    val street: String? = null,
    val city: String? = null,
    val zipcode: String? = null,
    val district: String? = null,
    val country: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val image: String? = null,
    val fidelityAccount: FidelityAccount? = null,
    val salesPoint: SalesPoint? = null,
    val customerDeviceSubscription: List<AppCustomerDeviceFidelitySalesPoint>? = null,
    val documentsLimitExceeded: Boolean? = null
) {

}
