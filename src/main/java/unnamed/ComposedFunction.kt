/*
 * Composes two functions: inner runs first, and outer receives its result.
 */
package unnamed

import arrow.core.AndThen1

internal class ComposedFunction(private val outer: (Any?) -> Any?, private val inner: AndThen1<Any?, Any?>) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? = outer(inner(value))
}
