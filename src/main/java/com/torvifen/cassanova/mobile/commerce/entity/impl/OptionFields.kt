/*
 * Holds one nullable Boolean flag per option property and a nested OptionValueFields for option
 * values; every flag defaults to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class OptionFields(
    val description: Boolean? = null,
    val externalId: Boolean? = null,
    val optionValues: OptionValueFields? = null,
    val id: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null,
    val notes: Boolean? = null
)
