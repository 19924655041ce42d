/*
 * Takes each element from a source channel, runs a suspending action on it and sends each result
 * into a producer scope, in the order received.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

class ChannelForwardCoroutine(
    private val sourceChannel: ReceiveChannel<Any>,
    private val action: suspend (Any) -> Any
) {
    /**
     * consume cancels the source channel once the loop ends or throws, for example when send into
     * the producer scope fails.
     */
    suspend fun forward(producerScope: ProducerScope<Any>) = sourceChannel.consume {
        for (x in this) {
            producerScope.send(action(x))
        }
    }
}
