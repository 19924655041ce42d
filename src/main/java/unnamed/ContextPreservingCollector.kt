/*
 * Flow collector that passes each emitted value to the wrapped collector. It runs that emit inside
 * the given coroutine context with undispatched execution, so no thread switch is scheduled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

class ContextPreservingCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * The thread context elements are computed once when the collector is built, and every emit
     * reuses them.
     */
    private val contextElements: Any = threadContextElements(context)

    private val emitter: suspend (T) -> Unit = { value ->
        collector.emit(value)
    }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, contextElements, emitter)
    }
}
