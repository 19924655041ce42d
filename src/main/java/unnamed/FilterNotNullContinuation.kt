/*
 * Drains the channel until it closes, adding non-null elements to destination, which it returns.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <E : Any, C : MutableCollection<in E>> ReceiveChannel<E?>.filterNotNullTo(destination: C): C {
    for (element in this) if (element != null) destination.add(element)
    return destination
}
