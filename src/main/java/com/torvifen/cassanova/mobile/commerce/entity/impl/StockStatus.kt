/*
 * Holds stock level and incoming and outgoing quantities as BigDecimal, with ids; every property
 * defaults to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import java.math.BigDecimal

public data class StockStatus(
    val stockLevel: BigDecimal? = null,
    val incomingQuantity: BigDecimal? = null,
    val outgoingQuantity: BigDecimal? = null,
    val id: String? = null,
    val idAccount: Long? = null,
    val idSalesPoint: Long? = null,
)
