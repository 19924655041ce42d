package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Result of a mobile commerce order
 *
 * @property id Order id
 */
data class MobileCommerceOrderResult(
    val id: String? = null,
    val stripeClientSecret: String? = null,
    val tspayLinkToSaveUrl: String? = null
)
