/*
 * Groups nullable delivery options for pickup, shipping, other delivery and tables; any omitted
 * value defaults to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import java.math.BigDecimal

/**
 * Fees and the free-shipping threshold use BigDecimal, keeping decimal amounts exact.
 */
data class ExternalOrdersDeliverySettings(
    val pickUpEnabled: Boolean? = null,
    val shippingEnabled: Boolean? = null,
    val shippingMaxDistance: Int? = null,
    val shippingAverageTime: Int? = null,
    val nationalShippingFee: BigDecimal? = null,
    val foreignShippingFee: BigDecimal? = null,
    val shippingFeeDepartmentId: String? = null,
    val otherDeliveryEnabled: Boolean? = null,
    val freeShippingThreshold: BigDecimal? = null,
    val tableEnabled: Boolean? = null
)
