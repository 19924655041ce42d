package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Sort settings for fidelity prepaid transactions.
 */
data class FidelityPrepaidTransactionSorts(
    val date: Long? = null
)
