package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.FidelityPrepaidTransactionType
import com.torvifen.commons.util.date.Timestamp
import java.math.BigDecimal

/**
 * A transaction of a fidelity prepaid account.
 */
data class FidelityPrepaidTransaction(
    val id: Long? = null,
    val idFidelityPrepaidAccount: Long? = null,
    val date: Timestamp? = null,
    val fidelityPrepaidTransactionType: FidelityPrepaidTransactionType? = null,
    val amount: BigDecimal? = null
)
