package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Filter for fidelity prepaid transactions by account id.
 */
data class FidelityPrepaidTransactionFilter(
    val idFidelityPrepaidAccount: List<Long>? = null
)
