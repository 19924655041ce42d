/*
 * Composes two functions: both arguments go to inner, and inner's result is passed to outer.
 */
package unnamed

import arrow.core.AndThen2

class ComposedFunction22(
    private val outer: Function1<Any?, Any?>,
    private val inner: AndThen2<Any?, Any?, Any?>
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        outer.invoke(inner.invoke(p1, p2))
}
