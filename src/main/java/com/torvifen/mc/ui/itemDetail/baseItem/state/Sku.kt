/*
 * Describes one sku for the item detail view. Its effective price, available stock and display
 * strings are all derived once, at construction.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.state

import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.SkuOptionBinding
import com.torvifen.mc.singleton.getString
import java.math.BigDecimal

data class Sku(
    val skuId: String,
    val description: String,
    val skuOptionBindings: List<SkuOptionBinding>,
    val selected: Boolean,
    val available: Boolean,
    val baseSkuPrice: BigDecimal,
    val componentSkuPrice: BigDecimal?,
    val serviceStockLevel: BigDecimal?,
    val courseStockLevel: BigDecimal?,
    val multiplier: Int
) {
    /**
     * The component price overrides the base price when it is present.
     */
    val price: BigDecimal = componentSkuPrice ?: baseSkuPrice
    val skuStockLevel: BigDecimal?
    val displayPrice: String
    val displayStockLevel: String

    init {
        // Service stock divided by the multiplier, i.e. how many of this sku it can cover
        val stockLevelByService = serviceStockLevel?.let { if (multiplier != 1) BigDecimal(serviceStockLevel.toInt() / multiplier) else serviceStockLevel }
        // Stock is the smaller of the course level and the per-multiplier service level, or
        // whichever one exists; it is null when both are missing.
        this.skuStockLevel = courseStockLevel?.let { if (stockLevelByService != null) courseStockLevel.min(stockLevelByService) else courseStockLevel } ?: stockLevelByService
        displayPrice = price.toPriceString()
        // A null stock level shows as empty text.
        displayStockLevel = if (skuStockLevel == null) "" else getString(R.string.detail_stock_level, skuStockLevel.toQuantityString())
    }

}
