// Stand-in for koda-time (com.github.debop:koda-time), which no registry serves: only the members the app calls,
// as Joda periods.
package com.github.debop.kodatimes

import org.joda.time.Period

fun Int.minutes(): Period = Period.minutes(this)

fun Int.days(): Period = Period.days(this)
