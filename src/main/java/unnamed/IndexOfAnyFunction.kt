/*
 * Returns the first index at or after p2 that matches any of chars, paired with length 1, or null.
 */
package unnamed

import kotlin.text.indexOfAny

class IndexOfAnyFunction(private val chars: CharArray, private val ignoreCase: Boolean) : Function2<CharSequence, Int, Pair<Int, Int>?> {
    override fun invoke(p1: CharSequence, p2: Int): Pair<Int, Int>? = with(p1) {
        indexOfAny(chars, p2, ignoreCase).takeIf { it >= 0 }?.to(1)
    }
}
