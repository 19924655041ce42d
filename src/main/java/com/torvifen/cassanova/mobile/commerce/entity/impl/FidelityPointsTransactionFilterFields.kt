/*
 * Holds one nullable Boolean for each named property, all defaulting to null, so a caller sets
 * only the flags it needs through named arguments.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class FidelityPointsTransactionFilterFields(
    val id: Boolean? = null,
    val idFidelityIdentifier: Boolean? = null,
    val idFidelityPointsAccount: Boolean? = null,
    val idFidelityPrizeRedeem: Boolean? = null,
    val idBill: Boolean? = null,
    val idDevice: Boolean? = null,
    val dateFrom: Boolean? = null,
    val dateTo: Boolean? = null,
    val fidelityPointsTransactionType: Boolean? = null
)
