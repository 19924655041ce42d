package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.flow.NONE
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlinx.coroutines.flow.internal.EMPTY_RESUMES
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Per-collector slot; _state is null when free, NONE once allocated, or a waiting continuation.
 */
internal class StateFlowSlot : AbstractSharedFlowSlot<StateFlowImpl<*>>() {
    companion object {
        /**
         * The updater finds the field by name, so _state must stay a volatile field with exactly
         * that name.
         */
        @JvmField
        val _stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot::class.java, Any::class.java, "_state")
    }

    @JvmField
    @Volatile
    var _state: Any? = null

    suspend fun awaitState(): Unit = suspendCancellableCoroutine sc@ { cont ->
        // park the continuation while the slot is still in the allocated state
        if (_stateUpdater.compareAndSet(this, NONE, cont)) return@sc
        // the state already moved on, so resume right away
        cont.resume(Unit)
    }

    override fun allocateLocked(flow: StateFlowImpl<*>): Boolean {
        if (_state != null) return false // not free
        _state = NONE // now allocated
        return true
    }

    override fun freeLocked(flow: StateFlowImpl<*>): Array<Continuation<Unit>?> {
        _state = null // now free
        return EMPTY_RESUMES // nothing more to do
    }
}
