/*
 * Suspend function object that returns its argument unchanged.
 */
package unnamed

class SuspendIdentityLambda : suspend (Any?) -> Any? {
  override suspend fun invoke(p1: Any?): Any? = p1
}
