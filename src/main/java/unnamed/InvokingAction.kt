/*
 * Adapts a Kotlin lambda to an RxJava Action that invokes it on every run().
 */
package unnamed

import io.reactivex.functions.Action

class InvokingAction(private val action: () -> Unit) : Action {
    override fun run() {
        action.invoke()
    }
}
