/*
 * Links an option value to an item and a category by their ids, optionally embedding those
 * objects, with a price list and default flag.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class OptionValueBinding(
    val idItem: String? = null,
    val idCategory: String? = null,
    val idOptionValue: String? = null,
    val optionValue: OptionValue? = null,
    val item: Item? = null,
    val category: Category? = null,
    val prices: List<Price>? = null,
    val isDefault: Boolean? = null,
    val id: String? = null,
    val idAccount: Long? = null,
    val idSalesPoint: Long? = null,
)
