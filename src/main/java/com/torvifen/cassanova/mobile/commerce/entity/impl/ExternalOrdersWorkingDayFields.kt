/*
 * Nullable Boolean day flag plus nested working-time flags, all defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class ExternalOrdersWorkingDayFields(val day: Boolean? = null, val workingTimes: ExternalOrdersWorkingTimeFields? = null)
