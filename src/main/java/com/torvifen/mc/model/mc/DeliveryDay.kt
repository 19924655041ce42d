/*
 * Pairs a date with its delivery times; display formats the date's start of day again on every
 * read.
 */
package com.torvifen.mc.model.mc

import com.torvifen.mc.common.displayShortDate
import org.joda.time.LocalDate

data class DeliveryDay(val day: LocalDate, val times: List<DeliveryTime>) {
    val display: String get() = day.toDateTimeAtStartOfDay().displayShortDate()
}
