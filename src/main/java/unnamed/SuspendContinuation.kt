/*
 * Holds the suspended state of RedirectRetryStrategy.retry: on resumption it stores the Result
 * wrapper, sets the sign bit of label and calls retry again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation<T>(completion: Continuation<*>?) : ContinuationImpl(completion as Continuation<Any?>?) {
    var error: Throwable? = null
    var result: Any? = null
    var label: Int = 0
    /**
     * The or with Int.MIN_VALUE sets only the top bit and keeps the lower bits, so a label of 1
     * becomes Int.MIN_VALUE + 1.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return RedirectRetryStrategy.retry(null, null, null, this)
    }
}
