/*
 * Forwards elements while predicate holds; the first failing element is received but never sent,
 * and forwarding stops there.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <E> ProducerScope<E>.channelTakeWhileProducer(
    channel: ReceiveChannel<E>,
    predicate: suspend (E) -> Boolean
) {
    for (e in channel) {
        if (predicate(e)) {
            send(e)
        } else {
            return
        }
    }
}
