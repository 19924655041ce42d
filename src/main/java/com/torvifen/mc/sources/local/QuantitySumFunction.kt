package com.torvifen.mc.sources.local

import java.math.BigDecimal

// Sums the quantities of all cart items.
object QuantitySumFunction : Function1<List<BigDecimal>, BigDecimal> {
  /**
   * An empty list sums to zero. Scales follow BigDecimal addition: 1 + 2.50 = 3.50.
   */
  override fun invoke(quantities: List<BigDecimal>): BigDecimal {
    return quantities.fold(BigDecimal.ZERO) { sum, quantity ->
      sum + quantity
    }
  }
}
