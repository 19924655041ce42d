/*
 * Keeps a numeric id and a string idCustomer, two verification flags, a nested Customer and an
 * optional prepaid-account list, all null by default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

public data class FidelityCustomer(
  public val id: Long? = null,
  public val idCustomer: String? = null,
  public val username: String? = null,
  public val enterpriseVerified: Boolean? = null,
  public val facebookVerified: Boolean? = null,
  public val customer: Customer? = null,
  public val prepaidAccounts: List<FidelityPrepaidAccount>? = null
)
