/*
 * Pairs each of two sort fields with an optional Boolean flag, null by default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

internal data class FidelityPointsProgramSortsFields(
    val validityStartDate: Boolean? = null,
    val pointsValidityEndDate: Boolean? = null,
)
