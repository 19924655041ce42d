/*
 * Immutable pair of nullable Datetime values, datetimeFrom and dateTo, both null by default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.commons.util.date.Datetime

data class WorkingPeriodFilter(
    val datetimeFrom: Datetime? = null,
    val dateTo: Datetime? = null
)
