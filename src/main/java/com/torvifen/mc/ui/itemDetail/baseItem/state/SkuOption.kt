/*
 * Lists an option's values and flags whether any value is currently selected.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.state

data class SkuOption(
    val optionId: String,
    val optionDescription: String,
    val values: List<SkuOptionValue>) {
    val hasSelectedValue = values.any { it.selected }
}
