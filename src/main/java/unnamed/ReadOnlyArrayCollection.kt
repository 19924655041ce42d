/*
 * Presents an array as a read-only Collection. Visibility errors are suppressed so toArray can
 * call the standard library's internal copyToArrayOfAny, passing readOnly as its flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

internal class ReadOnlyArrayCollection<T>(@JvmField val values: Array<T>, @JvmField val readOnly: Boolean) : Collection<T> {
    override val size: Int
        get() = values.size

    override fun contains(element: T) = values.contains(element)

    /**
     * An empty argument gives true.
     */
    override fun containsAll(elements: Collection<T>) = elements.all(this::contains)

    override fun isEmpty() = size == 0

    override fun iterator() = values.iterator()

    fun toArray(): Array<out Any?> = values.copyToArrayOfAny(readOnly)
}
