/*
 * Nullable Boolean start and duration flags, matching ExternalOrdersWorkingTime's property names.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class ExternalOrdersWorkingTimeFields(val start: Boolean? = null, val duration: Boolean? = null)
