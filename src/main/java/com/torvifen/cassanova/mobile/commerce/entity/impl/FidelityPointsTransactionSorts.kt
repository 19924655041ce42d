/*
 * Carries one optional Long named date, null unless given.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class FidelityPointsTransactionSorts(
    val date: Long? = null
)
