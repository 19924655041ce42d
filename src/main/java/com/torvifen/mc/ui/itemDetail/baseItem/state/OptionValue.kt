/*
 * A selectable value of an option, with its selection flag and price. It derives display strings
 * for the price and for the description once, when it is constructed.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.state

import com.torvifen.mc.common.toPercentageSignedString
import com.torvifen.mc.common.toSignedPriceString
import com.torvifen.mc.model.mc.IOptionValue
import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.model.mc.OptionPrice

data class OptionValue(
    val optionId: String,
    override val optionValueId: String,
    override val description: String,
    override val type: McOptionValueType,
    val selected: Boolean,
    override val price: OptionPrice
) : IOptionValue {
    /**
     * A free option shows an empty string, an absolute price a signed price, and a percentage a
     * signed percentage.
     */
    val displayPrice: String = when (price) {
        is OptionPrice.Absolute -> price.price.toSignedPriceString()
        OptionPrice.Free -> ""
        is OptionPrice.Percentage -> price.percentagePrice.toPercentageSignedString()
    }

    val displayValue: String = when (type) {
        // The sign comes from the type: POSITIVE "Cheese" shows as "+ Cheese", NEGATIVE as "-
        // Cheese", and NEUTRAL shows the bare description.
        McOptionValueType.POSITIVE -> "+ $description"
        McOptionValueType.NEGATIVE -> "- $description"
        McOptionValueType.NEUTRAL -> description
    }
}
