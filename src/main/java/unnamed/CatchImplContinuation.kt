/*
 * Exposes the library-internal catchImpl as a suspend extension; the suppression allows
 * referencing that internal member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

suspend fun <T> Flow<T>.CatchImplContinuation(collector: FlowCollector<T>): Throwable? = catchImpl(collector)
