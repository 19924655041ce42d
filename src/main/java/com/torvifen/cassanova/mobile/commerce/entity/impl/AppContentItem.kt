/*
 * Holds one app content item as an immutable value; every property is nullable and defaults to
 * null, so any subset may be set.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.AppContentItemStatus

data class AppContentItem (
  val id: Long? = null,
  val idAppContent: Long? = null,
  val live: Boolean? = null,
  val position: Int? = null,
  val title: String? = null,
  val description: String? = null,
  val image: String? = null,
  val status: AppContentItemStatus? = null,
  val appContent: AppContent? = null
)
