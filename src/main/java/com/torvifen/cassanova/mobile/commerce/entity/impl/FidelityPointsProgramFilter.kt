/*
 * Holds an immutable set of optional id lists, validity date bounds and null flags, every one
 * nullable and defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.commons.util.date.Datetime

/**
 * As a data class it gets value equality and copy(), so a variant differing in one named field can
 * be built from another.
 */
data class FidelityPointsProgramFilter(
    val id: List<Long>?=null,
    val idFidelitySalesPoint:List<Long>? = null ,
    val validityStartDateFrom: Datetime? = null,
    val validityStartDateTo: Datetime? = null,
    val validityEndDateFrom: Datetime? = null,
    val validityEndDateTo: Datetime? = null,
    val validityEndDateIsNull: Boolean? = null,
    val pointsValidityStartDateFrom: Datetime? = null,
    val pointsValidityStartDateTo: Datetime? = null,
    val pointsValidityEndDateIsNull: Boolean? = null,
    val validityEndDateFromOrNull: Datetime? = null
)
