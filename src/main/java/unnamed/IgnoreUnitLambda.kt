/*
 * A shared (Unit) -> Unit function whose invoke does nothing.
 */
package unnamed

internal object IgnoreUnitLambda : (Unit) -> Unit {
    override operator fun invoke(p1: Unit) {
    }
}
