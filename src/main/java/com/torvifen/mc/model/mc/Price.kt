/*
 * Computes a unit price from a SKU price plus option surcharges, and a line total.
 */
package com.torvifen.mc.model.mc

import com.torvifen.mc.common.sumBigDecimals
import java.math.BigDecimal

fun getPrice(skuPrice: BigDecimal, optionValues: List<IOptionValue>): BigDecimal {
    // Only Absolute prices are summed; Percentage and Free map to null and mapNotNull drops them.
    val optionAbsolutePrice = sumBigDecimals(optionValues.mapNotNull {
        when (val price = it.price) {
            is OptionPrice.Absolute -> price.price
            is OptionPrice.Percentage -> null
            OptionPrice.Free -> null
        }
    })
    val baseUnitPrice = skuPrice + optionAbsolutePrice
    val percentagePrices = sumBigDecimals(optionValues.mapNotNull {
        when (val price = it.price) {
            is OptionPrice.Absolute -> null
            is OptionPrice.Percentage -> price.percentagePrice
            OptionPrice.Free -> null
        }
    })
    // percentages apply to the sku price plus the absolute option prices
    val unitPrice = baseUnitPrice + (baseUnitPrice * percentagePrices).divide(BigDecimal(100))
    return unitPrice
}

fun getTotalPrice(price: BigDecimal, quantity: BigDecimal): BigDecimal {
    return price * quantity
}
