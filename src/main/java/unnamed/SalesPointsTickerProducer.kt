package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends [Unit] to [ProducerScope.channel] with the given [period] interval after the given [initialDelay].
 */
class SalesPointsTickerProducer(private val initialDelay: Long, private val period: Long) {
    suspend fun execute(channel: ProducerScope<Unit>) {
        delay(initialDelay)
        // Never ends on its own, so only cancellation stops it. The period starts after each send
        // returns, so slow receivers stretch it.
        while (true) {
            channel.send(Unit)
            delay(period)
        }
    }
}
