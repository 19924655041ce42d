/*
 * Carries an optional datetime range as two Timestamp bounds.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.commons.util.date.Timestamp

/**
 * Both bounds default to null.
 */
data class WorkingPeriodsAvailableFilter(

    val datetimeFrom: Timestamp? = null,

    val datetimeTo: Timestamp? = null

)
