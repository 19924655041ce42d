/*
 * Holds TSPay profile data (id, email, description, API key, country code, account and sales-point
 * ids), all nullable and null by default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class TSPayProfile(
    val id: Long? = null,
    val email: String? = null,
    val description: String? = null,
    val apiKey: String? = null,
    val countryCode: String? = null,
    val idAccount: Long? = null,
    val idSalesPoint: Long? = null
)
