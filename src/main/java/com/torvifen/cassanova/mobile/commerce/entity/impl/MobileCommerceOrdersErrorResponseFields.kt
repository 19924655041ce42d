/*
 * Mirrors MobileCommerceOrdersErrorResponse, but errors is a single ExternalOrdersErrorFields, not
 * a list.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class MobileCommerceOrdersErrorResponseFields(val errors: ExternalOrdersErrorFields? = null)
