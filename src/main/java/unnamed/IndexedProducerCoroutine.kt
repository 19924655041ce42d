package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

// sends every element of the channel together with its position
suspend fun <T> ProducerScope<IndexedValue<T>>.indexedProducerCoroutine(channel: ReceiveChannel<T>) {
    // Indices start at 0 and count every received element, so they stay contiguous.
    var index = 0
    for (element in channel) {
        send(IndexedValue(index, element))
        index++
    }
}
