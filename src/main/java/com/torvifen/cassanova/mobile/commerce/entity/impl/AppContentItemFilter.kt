/*
 * Holds AppContentItem filter criteria; status is a String, not the enum.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

public data class AppContentItemFilter (
  val id: List<Long>? = null,
  val idAppContent: List<Long>? = null,
  val live: Boolean? = null,
  val status: String? = null
)
