/*
 * Holds one optional Boolean flag per filter field of a fidelity points program, as a
 * value-compared data class.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Every flag defaults to null, so a no-argument instance leaves each field unset rather than
 * false.
 */
internal data class FidelityPointsProgramFilterFields(
    val id: Boolean? = null,
    val idFidelitySalesPoint: Boolean? = null,
    val validityStartDateFrom: Boolean? = null,
    val validityStartDateTo: Boolean? = null,
    val validityEndDateFrom: Boolean? = null,
    val validityEndDateTo: Boolean? = null,
    val validityEndDateIsNull: Boolean? = null,
    val pointsValidityStartDateFrom: Boolean? = null,
    val pointsValidityStartDateTo: Boolean? = null,
    val pointsValidityEndDateIsNull: Boolean? = null,
    val validityEndDateFromOrNull: Boolean? = null,
)
