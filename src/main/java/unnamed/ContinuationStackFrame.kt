/*
 * Wraps a continuation under a supplied context, which replaces the delegate's own context.
 * Resumption is delegated to the wrapped continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContinuationStackFrame<T>(
    private val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T> by delegate, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame
    /**
     * This frame contributes no stack trace element of its own.
     */
    override fun getStackTraceElement(): StackTraceElement? = null
}
