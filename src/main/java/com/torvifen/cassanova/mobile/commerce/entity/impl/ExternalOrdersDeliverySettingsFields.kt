/*
 * Holds one nullable Boolean flag for each delivery setting: pick-up, shipping, shipping fees and
 * threshold, other delivery and table.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Every flag defaults to null, so a flag that was never set stays distinct from an explicit false.
 */
data class ExternalOrdersDeliverySettingsFields(val pickUpEnabled: Boolean? = null, val shippingEnabled: Boolean? = null, val shippingMaxDistance: Boolean? = null, val shippingAverageTime: Boolean? = null, val nationalShippingFee: Boolean? = null, val foreignShippingFee: Boolean? = null, val shippingFeeDepartmentId: Boolean? = null, val otherDeliveryEnabled: Boolean? = null, val freeShippingThreshold: Boolean? = null, val tableEnabled: Boolean? = null)
