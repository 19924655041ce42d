/*
 * Walks a char array from the first element to the last, returning one char per nextChar call.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.CharIterator

class CharArrayIterator(
    private val array: CharArray
) : CharIterator() {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun nextChar(): Char {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment so that a failed call leaves index at array.size, then
            // rethrows the bounds error as NoSuchElementException.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
