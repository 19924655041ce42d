/*
 * Holds a nullable Boolean flag for each sales point attribute, plus nested flag objects for the
 * related account, sales point and device subscription, all defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Null stays distinct from false, and data-class equality and copy() compare or change individual
 * flags.
 */
data class FidelitySalesPointFields(
    val id: Boolean? = null,
    val idSalesPoint : Boolean? = null,
    val name : Boolean? = null,
    val latitude: Boolean? = null,
    val longitude: Boolean? = null,
    val street: Boolean? = null,
    val city: Boolean? = null,
    val zipcode: Boolean? = null,
    val district: Boolean? = null,
    val country: Boolean? = null,
    val phoneNumber: Boolean? = null,
    val email: Boolean? = null,
    val image: Boolean? = null,
    val fidelityAccount : FidelityAccountFields? = null,
    val salesPoint: SalesPointFields? = null,
    val customerDeviceSubscription : AppCustomerDeviceFidelitySalesPointFields? = null,
    val documentsLimitExceeded: Boolean? = null
)
