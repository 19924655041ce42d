/*
 * Mirrors BillItemOptionValue name for name, with a nullable Boolean per scalar and
 * OptionValueFields for its OptionValue.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class BillItemOptionValueFields(
    val idOptionValue: Boolean? = null,
    val price: Boolean? = null,
    val percentagePrice: Boolean? = null,

    val optionValue: OptionValueFields? = null,
)
