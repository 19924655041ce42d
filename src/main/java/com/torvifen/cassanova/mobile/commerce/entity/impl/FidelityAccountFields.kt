/*
 * Holds a nullable Boolean per account attribute, plus nested flag objects for account, sales
 * points and circuit, all defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Data-class equality compares every flag, so null and false are treated as different.
 */
public data class FidelityAccountFields(
  public val id: Boolean? = null,
  public val websiteLink: Boolean? = null,
  public val facebookLink: Boolean? = null,
  public val twitterLink: Boolean? = null,
  public val googleplusLink: Boolean? = null,
  public val email: Boolean? = null,
  public val phoneNumber: Boolean? = null,
  public val account: AccountFields? = null,
  public val fidelitySalesPoints: FidelitySalesPointFields? = null,
  public val fidelityCircuit: FidelityCircuitFields? = null
)
