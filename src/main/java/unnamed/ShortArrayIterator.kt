/*
 * Iterates a ShortArray in order, from index 0 up to array.size.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.ShortIterator

class ShortArrayIterator(val array: ShortArray) : ShortIterator() {
  var index = 0
  override fun hasNext(): Boolean = index < array.size
  /**
   * On an overrun, the index is stepped back so it stays at array.size, and the error is rethrown
   * as NoSuchElementException.
   */
  override fun nextShort(): Short = try { array[index++] } catch (e: ArrayIndexOutOfBoundsException) { index--; throw NoSuchElementException(e.message) }
}
