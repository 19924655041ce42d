/*
 * An option with an optional position and its list of values.
 */
package com.torvifen.mc.model.mc.item

data class Option(
    val id: String,
    val description: String,
    val position: Int?,
    val values: List<OptionValue>
)
