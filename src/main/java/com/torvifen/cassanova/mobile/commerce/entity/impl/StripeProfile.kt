/*
 * Immutable value holding a profile's id, description, publishable key, account and sales point
 * ids; every property is nullable and defaults to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class StripeProfile(
    val id: Long? = null,
    val description: String? = null,
    val publishableKey: String? = null,
    val idAccount: Long? = null,
    val idSalesPoint: Long? = null
)
