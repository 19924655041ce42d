package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Mirrors Category with a nullable Boolean per scalar property and nested field objects for the
 * two binding lists, all defaulting to null.
 */
data class CategoryFields(
    val description: Boolean? = null,
    val imageUrl: Boolean? = null,
    val optionBindings: OptionBindingFields? = null,
    val optionValueBindings: OptionValueBindingFields? = null,
    val id: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null,
    val salesPointWarehouseAvailabilities: OptionBindingFields? = null,
    val availableSkuOptionValues: OptionValueBindingFields? = null
)
