/*
 * Holds an option value's id, price, percentage price and linked OptionValue, all nullable.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import java.math.BigDecimal

data class BillItemOptionValue(
    val idOptionValue: String? = null,
    val price: BigDecimal? = null,
    val percentagePrice: BigDecimal? = null,

    val optionValue: OptionValue? = null,
)
