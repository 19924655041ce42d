/*
 * One value of an option, with its own selection and availability flags.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.state

data class SkuOptionValue(
    val optionId: String,
    val optionValueId: String,
    val value: String,
    val selected: Boolean,
    val available: Boolean)
