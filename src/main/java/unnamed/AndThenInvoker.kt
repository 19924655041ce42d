/*
 * Invoking applies function to the result of invoking then's b, so then must be an AndThen0.b or
 * the cast throws ClassCastException.
 */
package unnamed

import arrow.core.AndThen0

class AndThenInvoker(
    val function: Function1<Any?, Any?>,
    val then: AndThen0<Any?>,
) : Function0<Any?> {
  override fun invoke(): Any? = function((then as AndThen0.b<*>).b.invoke())
}
