/*
 * Returns its argument unchanged, for places that require a mapping function.
 */
package unnamed

object IdentityLambda : (Any) -> Any {
    override fun invoke(element: Any): Any = element
}
