/*
 * Wraps a Joda DateTime, converting it to and from epoch seconds and ordering by it.
 */
package com.torvifen.commons.util.date

import org.joda.time.DateTime

/** An instant, sent to the backend as epoch seconds. */
data class Timestamp(val dateTime: DateTime) : Comparable<Timestamp> {

    constructor(seconds: Long) : this(DateTime(seconds * 1000))

    /**
     * Integer division truncates, so 1999 ms gives 1 second.
     */
    fun toSeconds(): Long = dateTime.millis / 1000

    fun isBefore(instant: DateTime): Boolean = dateTime.isBefore(instant)

    fun isAfter(instant: DateTime): Boolean = dateTime.isAfter(instant)

    override fun compareTo(other: Timestamp): Int = dateTime.compareTo(other.dateTime)
}
