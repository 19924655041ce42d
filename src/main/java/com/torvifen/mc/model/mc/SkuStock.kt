/*
 * A sku id with an optional stock status holding a stock level and an outgoing quantity.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal

data class SkuStock(val id: String, val stockStatus: StockStatus?) {
    data class StockStatus(val stockLevel: BigDecimal, val outgoingQuantity: BigDecimal)
}
