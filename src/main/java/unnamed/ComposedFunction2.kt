/*
 * Runs the wrapped function on its argument, then passes that result into the AndThen1.
 */
package unnamed

import arrow.core.AndThen1

class ComposedFunction2(
    private val andThen: AndThen1<Any?, Any?>,
    private val function: (Any?) -> Any?
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = andThen(function(it))
}
