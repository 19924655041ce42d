/*
 * Wraps a receive channel so callers can suspend for its one element.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.single

class ChannelSingleContinuation<E>(
    val channel: ReceiveChannel<E>
) {
    suspend fun awaitSingle(): E {
        // single() throws unless the channel delivers exactly one element before closing.
        return channel.single()
    }
}
