/*
 * Sends one element to a channel and reports the outcome as a ChannelResult instead of letting
 * send throw.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

class ChannelSendCoroutine(
    private val channel: SendChannel<Any>,
    private val element: Any
) {
    @OptIn(InternalCoroutinesApi::class)
    suspend operator fun invoke(): ChannelResult<Unit> {
        // runCatching catches any Throwable from send, including closure or cancellation, and
        // returns it as a closed result that carries the exception.
        val result = runCatching { channel.send(element) }
        return if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
    }
}
