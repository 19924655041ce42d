/*
 * Currency record whose id, code, name, decimal count and active flag all default to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class Currency(
  val id: Long? = null,
  val code: String? = null,
  val name: String? = null,
  val numberOfDecimals: Int? = null,
  val active: Boolean? = null
)
