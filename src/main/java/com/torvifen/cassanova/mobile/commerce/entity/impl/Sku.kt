/*
 * Holds a Sku's label, item, option values, stock configs and prices, plus plain account and sales
 * point ids; every property is nullable and defaults to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * idItem is stored apart from item, so nothing here keeps them in step.
 */
data class Sku(val idItem: String? = null,
	val descriptionLabel: String? = null,
	val item: Item? = null,
	val skuOptionValues: List<SkuOptionValue>? = null,
	val stockConfigs: List<StockConfig>? = null,
	val prices: List<Price>? = null,
	val id: String? = null,
	val idAccount: Long? = null,
	val idSalesPoint: Long? = null) {

	override fun toString(): String = ("Sku(idItem=" + this.idItem
			+ ", descriptionLabel=" + this.descriptionLabel
			+ ", item=" + this.item
			+ ", skuOptionValues=" + this.skuOptionValues
			+ ", stockConfigs=" + this.stockConfigs
			+ ", prices=" + this.prices
			+ ", id=" + this.id
			+ ", idAccount=" + this.idAccount
			+ ", idSalesPoint=" + this.idSalesPoint
			+ ")")
}
