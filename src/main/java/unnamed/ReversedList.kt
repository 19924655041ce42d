package unnamed

import kotlin.collections.AbstractList

// read-only view of the list in reverse order
class ReversedList<T>(private val list: List<T>) : AbstractList<T>() {
    override val size: Int
        get() = list.size

    override fun get(index: Int): T {
        // For a size of 3, index 0 reads list[2] and index 2 reads list[0].
        return list[reverseElementIndex(index)]
    }
}
