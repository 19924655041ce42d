package com.torvifen.commons.util.date

import org.joda.time.DateTime
import org.joda.time.LocalDateTime

/** A local date and time, sent to the backend as an ISO-8601 string (yyyy-MM-ddTHH:mm:ss.SSS). */
data class Datetime(val localDateTime: LocalDateTime) {

    constructor(text: String) : this(LocalDateTime.parse(text))

    val dateTime: DateTime get() = localDateTime.toDateTime()

    override fun toString(): String = localDateTime.toString()
}
