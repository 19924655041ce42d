/*
 * Flattens a channel of channels in order: each source item is turned into its own channel, which
 * is drained fully into this producer before the next source item is read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toChannel

suspend fun <T, R> ProducerScope<R>.channelForwarder(
    source: ReceiveChannel<T>,
    transform: suspend (T) -> ReceiveChannel<R>
) {
    for (item in source) {
        transform(item).toChannel(this)
    }
}
