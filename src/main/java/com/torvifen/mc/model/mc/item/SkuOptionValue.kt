/*
 * One option value, keyed by its own id and by its option's id.
 */
package com.torvifen.mc.model.mc.item

data class SkuOptionValue(

    val optionId: String,

    val id: String,

    val description: String
)
