/*
 * One value of an option, with its type, price, a default flag and an optional position; the field
 * id plays the role that optionValueId plays in IOptionValue.
 */
package com.torvifen.mc.model.mc.item

import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.model.mc.OptionPrice

data class OptionValue(
    val id: String,
    val optionId: String,
    val type: McOptionValueType,
    val description: String,
    val price: OptionPrice,
    val isDefault: Boolean,
    val position: Int?
)
