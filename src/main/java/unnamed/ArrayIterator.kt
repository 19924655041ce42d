/*
 * Walks an array from front to back, yielding one element per next call until index reaches the
 * array size.
 */
package unnamed

class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {

    private var index: Int = 0

    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (ec: ArrayIndexOutOfBoundsException) {
            // Undo the increment so that a failed next leaves the position unchanged before the
            // error is rethrown.
            index--
            throw NoSuchElementException(ec.message)
        }
    }
}
