/*
 * Holds one nullable Boolean flag per property of AppContentItemFilter.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppContentItemFilterFields (
  val id: Boolean? = null,
  val idAppContent: Boolean? = null,
  val live: Boolean? = null,
  val status: Boolean? = null
)
