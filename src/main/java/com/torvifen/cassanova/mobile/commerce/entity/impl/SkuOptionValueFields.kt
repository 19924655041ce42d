/*
 * Mirrors SkuOptionValue with a Boolean flag for each field and nested Fields types for related
 * objects, and adds optionValue and archived entries that SkuOptionValue lacks.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class SkuOptionValueFields(
    val idSku: Boolean? = null,
    val idOptionValueBinding: Boolean? = null,
    val optionValueBinding: OptionValueBindingFields? = null,
    val sku: SkuFields? = null,
    val id: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null,
    val optionValue: OptionValueBindingFields? = null,
    val archived: Boolean? = null
)
