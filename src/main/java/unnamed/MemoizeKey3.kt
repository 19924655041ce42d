/*
 * Holds three arguments and applies a given three-argument function to them.
 */
package unnamed

private data class MemoizeKey3<P1, P2, P3, R>(private val p1: P1, private val p2: P2, private val p3: P3) : MemoizeKey<R> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(f: Any) = (f as (P1, P2, P3) -> R).invoke(p1, p2, p3)
}
