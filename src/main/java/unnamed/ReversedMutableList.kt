/*
 * Mutable list view that shows its delegate in reverse order and writes every change through to
 * it. Element index i maps to delegate index size - 1 - i, while an insert position maps to size -
 * index. With size 5, get(0) reads delegate[4], and add(0, x) appends at delegate index 5, so the
 * new element comes first in the reversed view.
 */
package unnamed

import kotlin.collections.AbstractMutableList

private fun <T> ReversedMutableList<T>.reverseElementIndex(index: Int): Int {
    return size - (index + 1)
}

private fun <T> ReversedMutableList<T>.reversePositionIndex(index: Int): Int {
    return size - index
}

internal class ReversedMutableList<T>(
    private val delegate: MutableList<T>
) : AbstractMutableList<T>() {

    override val size: Int get() = delegate.size

    override fun add(index: Int, element: T) {
        delegate.add(reversePositionIndex(index), element)
    }

    /**
     * Indexes out of range map to invalid delegate indexes, for example -1 for get(size), so the
     * delegate throws.
     */
    override fun removeAt(index: Int): T = delegate.removeAt(reverseElementIndex(index))

    override fun set(index: Int, element: T): T = delegate.set(reverseElementIndex(index), element)

    override fun clear() {
        delegate.clear()
    }

    override fun get(index: Int): T = delegate[reverseElementIndex(index)]
}
