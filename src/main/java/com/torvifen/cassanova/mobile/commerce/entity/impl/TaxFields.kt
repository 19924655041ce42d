/*
 * Mirrors Tax property by property with nullable Boolean values, all of them null unless set.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class TaxFields(
    val description: Boolean? = null,
    val rate: Boolean? = null,
    val externalId: Boolean? = null,
    val id: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null
)
