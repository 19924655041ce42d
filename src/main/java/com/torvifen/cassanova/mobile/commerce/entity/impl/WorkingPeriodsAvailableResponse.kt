/*
 * Wraps a nullable list of WorkingPeriodSlot values, null by default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class WorkingPeriodsAvailableResponse(
    val slots: List<WorkingPeriodSlot>? = null
)
