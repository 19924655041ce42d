/*
 * Builds a sequence-builder lambda that, when run, calls info's yieldFrames with from's caller
 * frame to emit stack trace elements.
 */
package unnamed

import kotlin.sequences.SequenceScope
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl
import kotlinx.coroutines.debug.internal.StackTraceFrame

@JvmSynthetic
internal fun frameYielder(
        info: DebugCoroutineInfoImpl,
        from: StackTraceFrame
): suspend SequenceScope<StackTraceElement>.() -> Unit = {
    with(info) { yieldFrames(from.callerFrame) }
}
