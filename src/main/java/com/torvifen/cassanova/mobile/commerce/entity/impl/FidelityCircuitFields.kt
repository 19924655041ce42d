/*
 * Mirrors FidelityCircuit, with a nullable Boolean in place of its decimal variation.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

public data class FidelityCircuitFields(
  public val variation: Boolean? = null
)
