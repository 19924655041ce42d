/*
 * Carries an optional Long per sort field, each null unless given.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class FidelityPointsProgramSorts(
    val validityStartDate: Long? = null,
    val pointsValidityEndDate: Long? = null,
    val coalesce: Long? = null,
)
