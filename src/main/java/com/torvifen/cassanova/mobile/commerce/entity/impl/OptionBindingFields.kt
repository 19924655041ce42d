/*
 * Pairs each OptionBinding property with a nullable Boolean of the same name, except option, which
 * takes a nested OptionFields.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * The last five properties, deleted through mobileCommerceDeliveryPosition, have no counterpart in
 * OptionBinding, and every property defaults to null.
 */
data class OptionBindingFields(
        val idItem: Boolean? = null,
        val idCategory: Boolean? = null,
        val idOption: Boolean? = null,
        val bindingType: Boolean? = null,
        val position: Boolean? = null,
        val option: OptionFields? = null,
        val id: Boolean? = null,
        val idAccount: Boolean? = null,
        val idSalesPoint: Boolean? = null,
    val deleted: Boolean? = null,
    val deliveryAvailable: Boolean? = null,
    val clickAndCollectAvailable: Boolean? = null,
    val optionValue: OptionFields? = null,
    val mobileCommerceDeliveryPosition: Boolean? = null
)
