/*
 * A sku option value reduced to its id and description.
 */
package com.torvifen.mc.model.local.cart

data class SkuOptionValueDb(val id: String, val description: String)
