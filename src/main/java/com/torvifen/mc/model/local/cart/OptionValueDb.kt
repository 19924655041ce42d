/*
 * An option value with its type, its description, and a fixed price and a percentage price, both
 * nullable.
 */
package com.torvifen.mc.model.local.cart

import com.torvifen.mc.model.mc.McOptionValueType
import java.math.BigDecimal

data class OptionValueDb(
    val id: String,
    val type: McOptionValueType,
    val description: String,
    val price: BigDecimal?,
    val percentagePrice: BigDecimal?
)
