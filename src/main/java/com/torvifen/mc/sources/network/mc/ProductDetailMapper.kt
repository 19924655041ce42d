/*
 * Builds a product detail from the first item of a page. It keeps only the prices and SKU stock
 * configs for salesPointId, then maps the item by type, checking menu before composition before
 * standard.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.Item
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.model.mapping.filterPriceBySalesPointAndSalesMode
import com.torvifen.mc.model.mapping.filterStockConfigBySalesPoint
import com.torvifen.mc.model.mapping.toCompositionProductDetail
import com.torvifen.mc.model.mapping.toMenuProductDetail
import com.torvifen.mc.model.mapping.toStandardProductDetail
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.mc.item.ProductDetail

internal class ProductDetailMapper(
    private val salesPointId: Long,
) : Function1<Page<Item>, ProductDetail> {
    override fun invoke(page: Page<Item>): ProductDetail {
        var item = page.records.firstOrNull().requiredField("item")
        // Filtering comes before the type mapping, so the detail sees only entries for this sales
        // point; null price, SKU or stock lists stay null.
        item = item.copy(
            prices = item.prices?.filterPriceBySalesPointAndSalesMode(salesPointId),
            sku = item.sku?.map {
                it.copy(
                    prices = it.prices?.filterPriceBySalesPointAndSalesMode(salesPointId),
                    stockConfigs = it.stockConfigs?.filterStockConfigBySalesPoint(salesPointId)
                )
            }
        )

        // A null from whichever mapper is chosen becomes a thrown Throwable, which Exception catch
        // blocks miss.
        return when {
            item.menu == true -> {
                item.toMenuProductDetail()
            }
            item.composition == true -> {
                item.toCompositionProductDetail()
            }
            else -> {
                item.toStandardProductDetail()
            }
        } ?: throw Throwable("Invalid product detail")
    }
}
