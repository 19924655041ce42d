/*
 * Holds one fidelity points transaction as an immutable value with no behaviour of its own.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.FidelityPointsTransactionType
import com.torvifen.commons.util.date.Timestamp
import java.math.BigDecimal

/**
 * Every property is nullable and defaults to null, so any subset may be set.
 */
data class FidelityPointsTransaction(
        val id: Long? = null,
        val date: Timestamp? = null,
        val fidelityPointsTransactionType: FidelityPointsTransactionType? = null,
        val amount: BigDecimal? = null,
        val extraPrice: BigDecimal? = null
)
