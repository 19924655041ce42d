package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

// Drops leading elements while the predicate holds, then forwards every remaining element.
suspend fun <E> ProducerScope<E>.ChannelFilterProducer(channel: ReceiveChannel<E>, predicate: suspend (E) -> Boolean) {
    for (element in channel) {
        if (!predicate(element)) {
            send(element)
            // The first failing element is already sent, so the loop below forwards the rest
            // unchecked.
            break
        }
    }
    for (element in channel) send(element)
}
