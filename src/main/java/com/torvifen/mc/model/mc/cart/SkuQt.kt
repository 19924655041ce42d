/*
 * Quantity of one Sku, identified by id and description; normalizedSkuQt merges entries with the
 * same skuId.
 */
package com.torvifen.mc.model.mc.cart

import java.math.BigDecimal

data class SkuQt(val skuId: String, val skuDescription: String, val qt: BigDecimal)
