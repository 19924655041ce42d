package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * One flag for each field of [FidelityPrepaidTransactionFilter].
 */
data class FidelityPrepaidTransactionFilterFields(
    val idFidelityPrepaidAccount: Boolean? = null
)
