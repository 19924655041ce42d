package unnamed

import java.util.Comparator

/** Returns the maximum value from among the given [a], [b] and [c] values according to the [comparator]. */
@SinceKotlin("1.1")
public inline fun <T> maxOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
    // b and c are compared first; on ties the earliest argument is returned.
    return maxOf(a, maxOf(b, c, comparator), comparator)
}

/** Returns the minimum value from among the given [a], [b] and [c] values according to the [comparator]. */
@SinceKotlin("1.1")
public inline fun <T> minOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
    // b and c are compared first; on ties the earliest argument is returned.
    return minOf(a, minOf(b, c, comparator), comparator)
}

/** Returns the maximum value from among the given values according to the order specified. */
@SinceKotlin("1.1")
public inline fun <T> maxOf(a: T, b: T, comparator: Comparator<in T>): T {
    // Ties return a, so among equal values the first argument wins.
    return if (comparator.compare(a, b) >= 0) a else b
}

/** Returns the minimum value from among the given values according to the order specified. */
@SinceKotlin("1.1")
public inline fun <T> minOf(a: T, b: T, comparator: Comparator<in T>): T {
    // Ties return a, so among equal values the first argument wins.
    return if (comparator.compare(a, b) <= 0) a else b
}

/** Returns the maximum value from among the given values according to the order specified. */
@SinceKotlin("1.4")
public fun <T> maxOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
    var max = a
    // Left-to-right fold; with no other values, a is returned unchanged.
    for (e in other) max = maxOf(max, e, comparator)
    return max
}

/** Returns the minimum value from among the given values according to the order specified. */
@SinceKotlin("1.4")
public fun <T> minOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
    var min = a
    for (e in other) min = minOf(min, e, comparator)
    return min
}
