/*
 * Builds a suspending lambda that ignores its argument and suspends for the given time.
 */
package unnamed

import kotlinx.coroutines.delay

fun delayCoroutine(time: Long): suspend (Any?) -> Unit = {
    delay(time)
}
