/*
 * Keeps only stock configs whose sales point equals idSalesPoint; configs with a null sales point
 * are dropped.
 */
package com.torvifen.mc.model.mapping

import com.torvifen.cassanova.mobile.commerce.entity.impl.StockConfig

fun List<StockConfig>.filterStockConfigBySalesPoint(
    idSalesPoint: Long
): List<StockConfig> = filter { stockConfig ->
    (stockConfig.idSalesPoint != null && stockConfig.idSalesPoint == idSalesPoint)
}
