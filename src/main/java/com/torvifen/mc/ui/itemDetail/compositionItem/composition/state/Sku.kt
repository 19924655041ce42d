/*
 * A sku's price is its component price when one is set, otherwise its base price. For example,
 * base 5 with component 3 gives 3.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.composition.state

import java.math.BigDecimal

data class Sku(
    val skuId: String,
    val description: String,
    val baseSkuPrice: BigDecimal,
    val componentSkuPrice: BigDecimal?,
    val stockLevel: BigDecimal?
) {
    val price: BigDecimal = componentSkuPrice ?: baseSkuPrice
}
