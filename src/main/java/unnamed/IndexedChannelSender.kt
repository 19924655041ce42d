/*
 * Producer body that reads the channel to its end. It sends on only the elements that the indexed
 * predicate accepts.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

class IndexedChannelSender<T>(
    private val channel: ReceiveChannel<T>,
    private val transform: suspend (index: Int, T) -> Boolean
) : suspend (ProducerScope<T>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<T>) {
        var index = 0
        for (element in channel) {
            if (transform(index, element)) {
                scope.send(element)
            }
            // The index also advances for rejected elements, so it matches each element's position
            // in the channel; for example, the third element is tested with index 2.
            index += 1
        }
    }
}
