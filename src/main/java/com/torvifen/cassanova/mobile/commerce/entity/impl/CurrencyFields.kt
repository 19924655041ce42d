/*
 * Mirrors each Currency property as a nullable Boolean flag that defaults to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class CurrencyFields(
  val id: Boolean? = null,
  val code: Boolean? = null,
  val name: Boolean? = null,
  val numberOfDecimals: Boolean? = null,
  val active: Boolean? = null
)
