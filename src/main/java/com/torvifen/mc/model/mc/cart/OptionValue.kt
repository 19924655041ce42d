/*
 * Implements IOptionValue as immutable data and adds a display label built from the type and
 * description.
 */
package com.torvifen.mc.model.mc.cart

import com.torvifen.mc.model.mc.IOptionValue
import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.model.mc.OptionPrice

data class OptionValue(
    override val optionValueId: String,
    override val type: McOptionValueType,
    override val description: String,
    override val price: OptionPrice
) : IOptionValue {
    /**
     * NEGATIVE gets the prefix "- ", POSITIVE gets "+ ", and other types get none, so POSITIVE
     * with "Cheese" gives "+ Cheese"; because this is declared in the body, it is left out of
     * equals.
     */
    val display =
        when (type) {
            McOptionValueType.NEGATIVE -> "- "
            McOptionValueType.POSITIVE -> "+ "
            else -> ""
        } + description
}
