/*
 * Holds nullable Boolean flags for an option value's own properties, and an OptionFields object
 * that nests a selection for its option.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Each property defaults to null, and data-class equality compares all twelve.
 */
data class OptionValueFields(
    val idOption: Boolean? = null,
    val valueType: Boolean? = null,
    val value: Boolean? = null,
    val position: Boolean? = null,
    val externalId: Boolean? = null,
    val option: OptionFields? = null,
    val id: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null,
    val deleted: Boolean? = null,
    val archived: Boolean? = null,
    val mobileCommercePosition: Boolean? = null
)
