package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * One flag for each field of [FidelityPrepaidTransaction].
 */
data class FidelityPrepaidTransactionFields(
    val id: Boolean? = null,
    val idFidelityPrepaidAccount: Boolean? = null,
    val date: Boolean? = null,
    val fidelityPrepaidTransactionType: Boolean? = null,
    val amount: Boolean? = null
)
