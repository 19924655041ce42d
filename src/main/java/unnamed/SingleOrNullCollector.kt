/*
 * Suspends while collecting the flow and returns its only element, or null when the flow is empty
 * or emits more than one.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.singleOrNull

class SingleOrNullCollector<T> {

    suspend fun awaitSingleOrNull(flow: Flow<T>): T? = flow.singleOrNull()
}
