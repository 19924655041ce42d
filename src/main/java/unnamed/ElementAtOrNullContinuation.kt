/*
 * Continuation that keeps the state of a suspended elementAtOrNull call on a receive channel
 * between resumptions. The fields hold the channel, its iterator and the index counters while the
 * call is suspended. On resume, invokeSuspend stores the result, marks the label and calls
 * elementAtOrNull again, passing this object as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.elementAtOrNull

private class ElementAtOrNullContinuation<E>(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var counter: Int = 0
    var index: Int = 0
    var channel: ReceiveChannel<E>? = null
    var iterator: ChannelIterator<E>? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Keeps the lower bits of label and sets the top bit, so label 1 becomes Integer.MIN_VALUE
        // or 1.
        this.label = label or Integer.MIN_VALUE
        // Resumes the suspending call by passing this continuation explicitly.
        val elementAtOrNullFunction: suspend ReceiveChannel<E>.(Int) -> E? = ReceiveChannel<E>::elementAtOrNull
        // The suspend function reference is cast to its plain three-argument form so that this
        // continuation can be passed in directly.
        return (elementAtOrNullFunction as (ReceiveChannel<E>?, Int, Continuation<E?>) -> Any?)(
            null,
            0,
            (this as Continuation<E?>)
        )
    }
}
