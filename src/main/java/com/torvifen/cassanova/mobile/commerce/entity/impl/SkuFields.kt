/*
 * Holds nullable values that all default to null, so a caller sets only the named arguments it
 * passes and leaves the rest null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Scalar entries are Boolean? flags, while related groups nest their own Fields class, and both
 * price and prices take PriceFields.
 */
data class SkuFields(
    val idItem: Boolean? = null,
    val descriptionLabel: Boolean? = null,
    val item: ItemFields? = null,
    val skuOptionValues: SkuOptionValueFields? = null,
    val stockConfigs: StockConfigFields? = null,
    val prices: PriceFields? = null,
    val id: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null,
    val archived: Boolean? = null,
    val optionValues: SkuOptionValueFields? = null,
    val stockConfig: StockConfigFields? = null,
    val price: PriceFields? = null,
    val mobileCommerceAvailable: Boolean? = null
)
