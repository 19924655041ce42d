/*
 * Adapts a Java Consumer to a Kotlin function by passing each value to accept.
 */
package unnamed

import java.util.function.Consumer

class ConsumerFunction(
    private val consumer: Consumer<Any?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        consumer.accept(value)
    }
}
