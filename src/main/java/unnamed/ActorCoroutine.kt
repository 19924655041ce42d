/*
 * Implements an actor: a coroutine job that owns a message channel, so that cancelling the job
 * also cancels the channel, and failures of the job go to the context's exception handling. It
 * overrides internal kotlinx.coroutines members, which is why visibility checks are suppressed and
 * the internal API is opted into.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER",
    "ABSTRACT_MEMBER_NOT_IMPLEMENTED")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.classSimpleName
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelCoroutine

open class ActorCoroutine<E>(parentContext: CoroutineContext, _channel: Channel<E>, active: Boolean) : ChannelCoroutine<E>(parentContext, _channel, initParentJob = false, active = active), ActorScope<E> {

    init {
        // Attaches to the parent Job from the context here, because the superclass is told not to
        // (initParentJob = false). With no Job in the context, null is passed.
        initParentJob(parentContext[Job])
    }

    final override fun onCancelling(cause: Throwable?) {

        // Cancels the channel with a CancellationException. If the cause already is one, it is
        // used as is. Otherwise a new one is made that names this class and wraps the cause. A
        // null cause passes null.
        var exception: CancellationException? = null
        if (cause != null) {
            (cause as? CancellationException)?.let { exception = it }
            if (exception == null) {
                exception = CancellationException("$classSimpleName was cancelled", cause)
            }
        }
        _channel.cancel(exception)
    }

    final override fun handleJobException(exception: Throwable): Boolean {
        // Reports the failure to the context's exception handler and returns true to mark it as
        // handled.
        handleCoroutineException(context, exception)
        return true
    }
}
