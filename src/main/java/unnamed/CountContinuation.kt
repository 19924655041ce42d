/*
 * Suspends until the flow completes, then returns how many elements satisfied the predicate.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.count

suspend fun <T> countFlow(flow: Flow<T>, predicate: suspend (T) -> Boolean): Int =
    flow.count(predicate)
