/*
 * Reads a channel until the element at a zero-based index, consuming every element before it.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

private suspend fun <E> ReceiveChannel<E>.elementAt(index: Int): E {
    var count = 0
    for (element in this) {
        if (index == count++)
            return element
    }
    // Reached when the channel closes before that index, which includes any negative index.
    throw IndexOutOfBoundsException("ReceiveChannel doesn't contain element at index $index.")
}
