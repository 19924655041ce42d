/*
 * Holds one nullable Boolean for each StripeProfile property, under the same names, each
 * defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class StripeProfileFields(
    val id: Boolean? = null,
    val description: Boolean? = null,
    val publishableKey: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null
)
