/*
 * Yields the array's values in order, and reading past the end restores the index and throws
 * NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException

internal class DoubleArrayIterator(private val array: DoubleArray) : DoubleIterator() {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun nextDouble(): Double =
            try {
                array[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                index--
                throw NoSuchElementException(e.message)
            }
}
