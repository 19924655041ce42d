/*
 * Passes each Unit on to a fresh StripeClickConsumer made from target and kind.
 */
package unnamed

import io.reactivex.functions.Consumer

class ViewEventConsumer(private val target: Any, private val kind: Int) : Consumer<Unit> {
    override fun accept(ignore: Unit) = StripeClickConsumer(target, kind).accept(ignore)
}
