/*
 * A selectable option, with its description and its list of values.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.state

data class Option(
    val optionId: String,
    val optionDescription: String,
    val values: List<OptionValue>
)
