/*
 * Suspends until the flow completes, then returns its final element, or null if it emitted
 * nothing.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.lastOrNull

suspend fun <T> lastOrNullOfFlow(flow: Flow<T>): T? =
    flow.lastOrNull()
