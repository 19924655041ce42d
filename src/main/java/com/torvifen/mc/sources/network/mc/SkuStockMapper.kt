/*
 * Converts a page of SKUs into stock entries, one per SKU that has an id, reading status only from
 * each SKU's first stock config.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.Sku
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.mc.SkuStock
import java.math.BigDecimal

internal object SkuStockMapper : Function1<Page<Sku>, List<SkuStock>> {
    override fun invoke(page: Page<Sku>): List<SkuStock> {
        return page.records.mapNotNull { sku ->
            val skuId = sku.id ?: return@mapNotNull null
            val stockStatus = sku.stockConfigs
                ?.firstOrNull()
                ?.stockStatus
                ?.let {
                    SkuStock.StockStatus(
                        stockLevel = it.stockLevel ?: BigDecimal.ZERO,
                        outgoingQuantity = it.outgoingQuantity ?: BigDecimal.ZERO,
                    )
                }
            SkuStock(
                id = skuId,
                stockStatus = stockStatus
            )
        }
    }
}
