/*
 * Pairs each WorkingPeriodsAvailableFilter property with a same-named nullable Boolean.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Both flags default to null.
 */
data class WorkingPeriodsAvailableFilterFields(

    val datetimeFrom: Boolean? = null,

    val datetimeTo: Boolean? = null

)
