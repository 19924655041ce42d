/*
 * Names one option and lists the values that can be chosen for it.
 */
package com.torvifen.mc.model.mc.item

data class SkuOption(
    val id: String,

    val description: String,

    val values: List<SkuOptionValue>

)
