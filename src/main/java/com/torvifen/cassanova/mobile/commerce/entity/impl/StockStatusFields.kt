package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Fields Container for type `StockStatus`
 */
public data class StockStatusFields(
    val stockLevel: Boolean? = null,
    val incomingQuantity: Boolean? = null,
    val outgoingQuantity: Boolean? = null,
    val id: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null,
    val notes: Boolean? = null,
    val inStock: Boolean? = null,
    val canBePreOrdered: Boolean? = null
)
