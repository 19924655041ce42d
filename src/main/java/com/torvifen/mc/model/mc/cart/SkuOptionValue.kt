/*
 * Immutable id and description pair, with equality generated by the data class.
 */
package com.torvifen.mc.model.mc.cart

data class SkuOptionValue(val id: String, val description: String)
