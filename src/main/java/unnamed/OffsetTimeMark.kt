/*
 * Shifts an origin TimeMark: elapsedNow subtracts offset, and plus adds to the offset, so plus 5s
 * reports 5s less elapsed.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.TimeMark

@ExperimentalTime
internal class OffsetTimeMark(private val origin: TimeMark, private val offset: Duration) : TimeMark {
    override fun elapsedNow(): Duration = origin.elapsedNow() - offset
    override operator fun plus(duration: Duration): TimeMark = OffsetTimeMark(origin, offset + duration)
}
