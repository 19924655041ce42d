/*
 * RxJava three-argument combiner that discards its three Unit inputs and returns Unit.
 */
package unnamed

import io.reactivex.functions.Function3

object IgnoreUnitsFunction : Function3<Unit, Unit, Unit, Unit> {
    override fun apply(t1: Unit, t2: Unit, t3: Unit) {
    }
}
