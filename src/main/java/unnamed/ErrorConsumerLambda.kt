/*
 * Adapts a Java Consumer of Throwable into a Kotlin function that forwards each error unchanged.
 */
package unnamed

class ErrorConsumerLambda(
    private val consumer: java.util.function.Consumer<Throwable>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        consumer.accept(e)
    }
}
