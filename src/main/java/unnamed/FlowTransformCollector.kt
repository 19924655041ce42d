/*
 * Builds a collector step that transforms each element, then emits it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

fun transformAndEmit(transform: suspend (Any?) -> Any?): suspend FlowCollector<Any?>.(Any?) -> Unit = { e ->
    val transformed = transform(e)
    emit(transformed)
}
