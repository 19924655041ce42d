/*
 * Groups an identifier, creation Timestamp, BigDecimal amount and transaction list, every one
 * nullable and null by default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.commons.util.date.Timestamp
import java.math.BigDecimal

data class FidelityPrepaidAccount(
    val id: Long? = null,
    val idFidelitySalesPoint: Long? = null,
    val creationDate: Timestamp? = null,
    val amount: BigDecimal? = null,
    val transactions: List<FidelityPrepaidTransaction>? = null
)
