/*
 * Drops the first count elements of channel, then forwards every remaining element until channel
 * closes; count 0 forwards all.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <E> ProducerScope<E>.channelTakeProducer(count: Int, channel: ReceiveChannel<E>) {
    require(count >= 0) { "Requested element count $count is less than zero." }
    if (count > 0) {
        var remaining = count
        // Skip first N items
        for (e in channel) {
            // Prefix decrement stops after exactly count receives, e.g. count 2 ends on the second
            // element.
            if (--remaining == 0) break
        }
    }
    // Re-send the rest
    for (e in channel) send(e)
}
