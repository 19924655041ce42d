/*
 * Reads the channel to its end and returns the smallest element by the comparator, or null when it
 * is empty.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.minWith

suspend fun <E> minWithChannel(
    channel: ReceiveChannel<E>,
    comparator: java.util.Comparator<in E>
): E? = channel.minWith(comparator)
