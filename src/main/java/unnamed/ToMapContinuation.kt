/*
 * Continuation that keeps the state of a suspended toMap call, which gathers channel pairs into a
 * map, between resumptions. The fields hold the destination map, the channel and its iterator
 * while the call is suspended. On resume, invokeSuspend stores the result, marks the label and
 * calls toMap again with this object as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toMap

private class ToMapContinuation<K, V, M : MutableMap<in K, in V>>(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var map: M? = null
    var channel: ReceiveChannel<Pair<K, V>>? = null
    var iterator: ChannelIterator<Pair<K, V>>? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Keeps the lower bits of label and sets the top bit, so label 2 becomes Integer.MIN_VALUE
        // or 2.
        this.label = label or Integer.MIN_VALUE
        // Resumes the suspending call by passing this continuation explicitly.
        val toMapFunction: suspend ReceiveChannel<Pair<K, V>>.(M) -> M = ReceiveChannel<Pair<K, V>>::toMap
        // The suspend function reference is cast to its plain three-argument form so that this
        // continuation can be passed in directly.
        return (toMapFunction as (ReceiveChannel<Pair<K, V>>?, M?, Continuation<M>) -> Any?)(
            null,
            null,
            (this as Continuation<M>)
        )
    }
}
