/*
 * Data-class key holding one argument, so equal arguments give equal keys. Its invoke applies the
 * given function to that argument.
 */
package unnamed

data class MemoizeKey1<P1, R>(val p1: P1) : MemoizedCall<(P1) -> R, R> {
  override fun invoke(f: (P1) -> R): R = f.invoke(p1)
}
