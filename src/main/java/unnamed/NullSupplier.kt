/*
 * Supplies null on every call, for callers that need a zero-argument function.
 */
package unnamed

class NullSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
