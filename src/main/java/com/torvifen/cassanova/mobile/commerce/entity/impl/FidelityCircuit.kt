/*
 * Carries one optional decimal variation, which is null when not given.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import java.math.BigDecimal

public data class FidelityCircuit(
  public val variation: BigDecimal? = null
)
