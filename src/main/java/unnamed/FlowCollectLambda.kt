package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** Coroutine body that collects [flow] and ignores its values. */
internal class FlowCollectLambda(val flow: Flow<Any>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
       // Suspends until the flow completes. Values are discarded, so only the flow's side effects
       // matter.
       flow.collect()
    }
}
