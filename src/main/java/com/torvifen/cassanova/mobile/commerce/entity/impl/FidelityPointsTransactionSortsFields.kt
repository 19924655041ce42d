/*
 * Holds a nullable Boolean flag for date, null unless set.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class FidelityPointsTransactionSortsFields(
    val date: Boolean? = null
)
