/*
 * Wraps an optional list of ExternalOrdersError entries; null by default, unlike an empty list.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class MobileCommerceOrdersErrorResponse(val errors: List<ExternalOrdersError>? = null)
