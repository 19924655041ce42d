/*
 * Groups item options by value type for the detail view.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.state

import com.torvifen.mc.model.mc.McOptionValueType

data class OptionsViewState(
    val optionTypes:List<OptionType>){

    data class OptionType(
        val optionType: McOptionValueType,
        val options : List<Option>) {
        /**
         * Total selected values across all options, e.g. counts of 2 and 1 give 3.
         */
        val selectedCount = options.map { option -> option.values.count { it.selected } }.sum()
    }

}
