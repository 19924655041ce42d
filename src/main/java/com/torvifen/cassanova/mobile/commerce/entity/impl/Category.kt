package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Holds a category's description, image URL, option and option value binding lists, and its id,
 * account id and sales point id; every property defaults to null.
 */
data class Category(
    val description: String? = null,
    val imageUrl: String? = null,
    val optionBindings: List<OptionBinding>? = null,
    val optionValueBindings: List<OptionValueBinding>? = null,
    val id: String? = null,
    val idAccount: Long? = null,
    val idSalesPoint: Long? = null
)
