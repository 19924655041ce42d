/*
 * Pairs each FidelityPointsTransaction property with a nullable Boolean of the same name.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class FidelityPointsTransactionFields(
        val id: Boolean? = null,
        val date: Boolean? = null,
        val fidelityPointsTransactionType: Boolean? = null,
        val amount: Boolean? = null,
        val extraPrice: Boolean? = null
)
