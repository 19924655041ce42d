/*
 * Holds one nullable Boolean for each plain property and a nested fields object for each related
 * entity, so selections can nest as a tree.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Every property defaults to null, so a caller sets only the flags it needs.
 */
data class OptionValueBindingFields(
    val idItem: Boolean? = null,
    val idCategory: Boolean? = null,
    val idOptionValue: Boolean? = null,
    val optionValue: OptionValueFields? = null,
    val item: ItemFields? = null,
    val category: CategoryFields? = null,
    val prices: PriceFields? = null,
    val isDefault: Boolean? = null,
    val id: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null,
    val deleted: Boolean? = null,
    val archived: Boolean? = null,
    val price: PriceFields? = null,
    val showInMobile: Boolean? = null,
    val isPriml: Boolean? = null
)
