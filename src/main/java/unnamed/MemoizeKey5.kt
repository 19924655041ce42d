/*
 * Data-class key of five arguments, so equal arguments compare equal; invoke applies a given
 * Function5 to them.
 */
package unnamed

import kotlin.jvm.functions.Function5

data class MemoizeKey5<P1, P2, P3, P4, P5, out R>(val p1: P1, val p2: P2, val p3: P3, val p4: P4, val p5: P5) : MemoizeFunction<R> {
    override operator fun invoke(f: Any?): Any? = (f as Function5<P1, P2, P3, P4, P5, R>).invoke(p1, p2, p3, p4, p5)
}
