/*
 * Holds an item's catalog data for its detail screen: ids, texts, image URLs, price and whether it
 * is sold by weight.
 */
package com.torvifen.mc.ui.itemDetail.state

import java.math.BigDecimal

data class ItemData(
    val itemId: String,
    val categoryId: String,
    val departmentId: String,
    val taxId: String,
    val description: String,
    val descriptionExtended: String?,
    val imagesUrls: List<String>,
    val itemPrice: BigDecimal,
    val soldByWeight: Boolean
)
