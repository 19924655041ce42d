/*
 * Mirrors FidelityPrepaidAccount with Boolean flags, nesting FidelityPrepaidTransactionFields for
 * transactions rather than a single Boolean.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class FidelityPrepaidAccountFields(
    val id: Boolean? = null,
    val idFidelitySalesPoint: Boolean? = null,
    val creationDate: Boolean? = null,
    val amount: Boolean? = null,
    val transactions: FidelityPrepaidTransactionFields? = null
)
