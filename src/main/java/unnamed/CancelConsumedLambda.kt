/*
 * Wraps a channel so that calling this function with an optional cause runs cancelConsumed on that
 * channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed

class CancelConsumedLambda(
    private val channel: ReceiveChannel<*>
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        channel.cancelConsumed(e)
    }
}
