package com.torvifen.mc.model.mapping

import com.torvifen.cassanova.mobile.commerce.entity.impl.Price
import java.math.BigDecimal

/**
 * A price with no sales point applies to every sales point, so it is kept alongside the ones
 * matching idSalesPoint.
 */
fun List<Price>.filterPriceBySalesPointAndSalesMode(
    idSalesPoint: Long
): List<Price> = filter { price ->
    (price.idSalesPoint == null || price.idSalesPoint == idSalesPoint)
}

fun List<Price>.getItemPrice(): BigDecimal? {
    // Only sku-less prices with a value count; returns null when none remain. The stable sort
    // keeps list order among equal ranks.
    return filter { it.idSku == null && it.price != null }
        // false sorts before true: prices with a course choice, without a sales mode,
        // with a sku and with a sales point come first
        .sortedWith(
            compareBy(
                { it.idCourseChoice == null },
                { it.idSalesMode != null },
                { it.idSku == null },
                { it.idSalesPoint == null }
            )
        )
        .firstOrNull()
        ?.price
}

/**
 * Sku-less prices act as a fallback; the ordering prefers one tied to skuId.
 */
fun List<Price>.getSkuPrice(skuId: String): BigDecimal? {
    return filter { (it.idSku == null || it.idSku == skuId) && it.price != null }
        // same ordering as getItemPrice
        .sortedWith(
            compareBy(
                { it.idCourseChoice == null },
                { it.idSalesMode != null },
                { it.idSku == null },
                { it.idSalesPoint == null }
            )
        )
        .firstOrNull()
        ?.price
}
