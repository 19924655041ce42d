/*
 * Drains a channel into destination, suspending until the channel closes, then returns
 * destination.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

private suspend fun <E, C : MutableCollection<in E>> ReceiveChannel<E>.toCollection(destination: C): C {
    for (e in this) destination.add(e)
    return destination
}
