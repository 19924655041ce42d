/*
 * Mirrors AppContentItem with one nullable Boolean flag per property; the appContent relation
 * nests an AppContentFields instead of a single flag.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppContentItemFields (
  val id: Boolean? = null,
  val idAppContent: Boolean? = null,
  val live: Boolean? = null,
  val position: Boolean? = null,
  val title: Boolean? = null,
  val description: Boolean? = null,
  val image: Boolean? = null,
  val status: Boolean? = null,
  val appContent: AppContentFields? = null
)
