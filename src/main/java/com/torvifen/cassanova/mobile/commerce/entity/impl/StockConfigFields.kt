package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Fields Container for type `StockConfig`
 */
public data class StockConfigFields(
    val idSku: Boolean? = null,
    val sku: SkuFields? = null,
    val stockStatus: StockStatusFields? = null,
    val warningLevel: Boolean? = null,
    val id: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null,
    val reservable: Boolean? = null,
    val trackStock: Boolean? = null
)
