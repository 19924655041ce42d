package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

// sends on every element of the channel that matches the predicate
suspend fun <T> ProducerScope<T>.filterProducerCoroutine(channel: ReceiveChannel<T>, predicate: suspend (T) -> Boolean) {
    // This returns only once the source channel closes, and send may suspend until downstream
    // receives.
    for (element in channel) {
        if (predicate(element)) {
            send(element)
        }
    }
}
