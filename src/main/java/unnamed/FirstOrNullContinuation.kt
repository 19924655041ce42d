/*
 * Suspends until the channel yields its first element, returning null if the channel closes empty.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.firstOrNull

suspend fun <E> firstOrNull(channel: ReceiveChannel<E>): E? =
    channel.firstOrNull()
