/*
 * Zips two channels with the right channel leading. Each right element is combined with the next
 * left element if one is left, and the right channel is cancelled on exit, passing on any failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed

internal suspend fun <T, A, B> ProducerScope<T>.zipChannelsProducer(left: ReceiveChannel<A>, right: ReceiveChannel<B>, combiner: (B, A) -> T) {

    var cause: Throwable? = null

    try {
        val aIterator = left.iterator()
        val bIterator = right.iterator()

        while (bIterator.hasNext()) {

            val b = bIterator.next()
            // Once the left channel runs out, the remaining right elements are still read but
            // dropped.
            if (aIterator.hasNext()) {
                send(combiner(b, aIterator.next()))
            }
        }

    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        right.cancelConsumed(cause)
    }

}
