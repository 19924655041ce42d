/*
 * Singleton mapper that ignores its Unit input and always yields true.
 */
package unnamed

object UnitToTrueFunction : (Unit) -> Boolean {
  override fun invoke(ignore: Unit): Boolean = true
}
