/*
 * Private suspend wrapper that delegates to the channel library's singleOrNull on a receive
 * channel.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.singleOrNull as channelSingleOrNull

private suspend fun <E> ReceiveChannel<E>.singleOrNull(): E? = channelSingleOrNull()
