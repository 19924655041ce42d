/*
 * Bundles optional id lists, a single device id, two Datetime values and a type, each defaulting
 * to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.commons.util.date.Datetime

/**
 * Unlike FidelityPointsTransaction, the type here is a plain String rather than the enum, and
 * idBill holds strings while the other id lists hold Long.
 */
data class FidelityPointsTransactionFilter(
        val id: List<Long>? = null,
        val idFidelityIdentifier: List<Long>? = null,
        val idFidelityPointsAccount: List<Long>? = null,
        val idFidelityPrizeRedeem: List<Long>? = null,
        val idBill: List<String>? = null,
        val idDevice: Long? = null,
        val dateFrom: Datetime? = null,
        val dateTo: Datetime? = null,
        val fidelityPointsTransactionType: String? = null
)
