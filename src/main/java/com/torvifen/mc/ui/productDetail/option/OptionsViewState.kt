/*
 * Groups product options by value type. selectedCount adds up the selected values across every
 * option, so options with 1 and 2 selected values give 3.
 */
package com.torvifen.mc.ui.productDetail.option

import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.ui.productDetail.ProductDetailViewState

data class OptionsViewState(
    val optionTypes: List<OptionType>
) {

    data class OptionType(val optionType: McOptionValueType, val options: List<ProductDetailViewState.Option>) {
        val selectedCount = options.map { option -> option.values.count { it.selected } }.sum()
    }
}
