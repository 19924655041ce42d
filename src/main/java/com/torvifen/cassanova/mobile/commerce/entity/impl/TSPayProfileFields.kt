/*
 * Mirrors each TSPayProfile property with a nullable Boolean flag of the same name, all defaulting
 * to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class TSPayProfileFields(
    val id: Boolean? = null,
    val email: Boolean? = null,
    val description: Boolean? = null,
    val apiKey: Boolean? = null,
    val countryCode: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null
)
