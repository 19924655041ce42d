/*
 * Takes the first item of a page and narrows its own prices, and each SKU's prices and stock
 * configs, to one sales point.
 */
package unnamed

import com.torvifen.cassanova.mobile.commerce.entity.impl.Item
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.model.mapping.filterPriceBySalesPointAndSalesMode
import com.torvifen.mc.model.mapping.filterStockConfigBySalesPoint
import com.torvifen.mc.model.mc.Page

class ItemSalesPointFilter(private val salesPointId: Long) : (Page<Item>) -> Item {
    override fun invoke(page: Page<Item>): Item {
        // An empty page hands null to requiredField under the label "item".
        return requiredField(page.records.firstOrNull(), "item").run {
            copy(
                    sku = sku?.map {
                        it.copy(
                                prices = it.prices?.filterPriceBySalesPointAndSalesMode(salesPointId),
                                stockConfigs = it.stockConfigs?.filterStockConfigBySalesPoint(salesPointId)
                        )
                    },
                    prices = prices?.filterPriceBySalesPointAndSalesMode(salesPointId)
            )
        }
    }

}
