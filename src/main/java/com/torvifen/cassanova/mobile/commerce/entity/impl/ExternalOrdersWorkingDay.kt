/*
 * Pairs one day number with its list of working times.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Both properties are nullable and default to null.
 */
data class ExternalOrdersWorkingDay(
    val day : Int? = null,
    val workingTimes : List<ExternalOrdersWorkingTime>? = null
)
