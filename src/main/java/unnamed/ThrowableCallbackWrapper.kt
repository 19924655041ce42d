/*
 * Adapts a Throwable callback to a T parameter by casting each argument to Throwable; the cast
 * throws for any other input.
 */
package unnamed

class ThrowableCallbackWrapper<T>(private val onError: (Throwable) -> Unit) : Function1<T, Unit> {

    override fun invoke(e: T) {
        onError(e as Throwable)
    }
}
