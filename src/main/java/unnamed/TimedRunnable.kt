/*
 * Runnable wrapper that ThreadSafeHeap can order. Tasks sort by time first and then by sequence,
 * so tasks with equal times run in rising sequence order. index and heap are the node fields the
 * heap uses to track this task's position.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.internal.ThreadSafeHeap
import kotlinx.coroutines.internal.ThreadSafeHeapNode

class TimedRunnable @JvmOverloads constructor(
    private val run: Runnable,
    private val sequence: Long,
    @JvmField val time: Long = 0L
) : Comparable<TimedRunnable>, Runnable, ThreadSafeHeapNode {
    override var index: Int = 0

    override var heap: ThreadSafeHeap<*>? = null

    /**
     * Example: time 5 with sequence 2 compared to time 5 with sequence 1 gives a positive result,
     * so sequence 1 comes first; any task at time 4 precedes both.
     */
    override fun compareTo(other: TimedRunnable): Int = if (time == other.time) {
        sequence.compareTo(other.sequence)
    } else {
        time.compareTo(other.time)
    }

    override fun toString(): String = "TimedRunnable(time=$time, run=$run)"

    override fun run() = run.run()
}
