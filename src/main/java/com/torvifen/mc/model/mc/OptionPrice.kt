/*
 * Models an option's surcharge as an absolute amount, a percentage or nothing; each accessor
 * returns null for the other kinds.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal

sealed class OptionPrice {
    data class Absolute(val price: BigDecimal) : OptionPrice()
    data class Percentage(val percentagePrice: BigDecimal) : OptionPrice()
    object Free : OptionPrice()

    fun priceOrNull(): BigDecimal? = (this as? Absolute)?.price

    fun percentagePriceOrNull(): BigDecimal? = (this as? Percentage)?.percentagePrice

    companion object {
        // An absolute price wins over a percentage; no price (or zero) is free
        fun fromValues(price: BigDecimal?, percentagePrice: BigDecimal?): OptionPrice = when {
            // signum is checked, not the sign, so negative values count too. Price 0 with
            // percentage 10 gives Percentage(10), price 2 with percentage 10 gives Absolute(2),
            // and both zero or null gives Free.
            price != null && price.signum() != 0 -> Absolute(price)
            percentagePrice != null && percentagePrice.signum() != 0 -> Percentage(percentagePrice)
            else -> Free
        }
    }
}
