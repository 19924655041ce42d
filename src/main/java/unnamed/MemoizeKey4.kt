/*
 * Holds four arguments as one value-equal key and can replay them against a four-parameter
 * function handed to invoke.
 */
package unnamed

internal class MemoizeKey4<P1, P2, P3, P4, R>(
    val first: P1,
    val second: P2,
    val third: P3,
    val fourth: P4
) : MemoizeKey {
    /**
     * The invoker must be a Function4; anything else fails this cast with ClassCastException.
     */
    override operator fun invoke(invoker: Any): R {
        return (invoker as Function4<P1, P2, P3, P4, R>)(first, second, third, fourth)
    }

    override fun toString(): String =
        MemoizeKeyFormatter.format(
            StringBuilder(
                "MemoizeKey4(p1=$first, p2=$second, p3=$third, p4="
            ), fourth,
            ')'
        ).toString()

    /**
     * Keys are equal when all four arguments are equal, whatever R is.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemoizeKey4<*, *, *, *, *>) return false

        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false

        return true
    }

    /**
     * Matches equals field by field; a null field adds 0, so four null arguments hash to 0.
     */
    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        return result
    }

}
