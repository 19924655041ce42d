/*
 * Immutable record tying a Sku to a StockStatus and a BigDecimal warning level; all fields are
 * nullable and default to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import java.math.BigDecimal

data class StockConfig(
    val idSku: String? = null,
    val sku: Sku? = null,
    val stockStatus: StockStatus? = null,
    val warningLevel: BigDecimal? = null,
    val id: String? = null,
    val idAccount: Long? = null,
    val idSalesPoint: Long? = null,
)
