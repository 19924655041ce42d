package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * One flag for each field of [FidelityPrepaidTransactionSorts].
 */
data class FidelityPrepaidTransactionSortsFields(
    val date: Boolean? = null
)
