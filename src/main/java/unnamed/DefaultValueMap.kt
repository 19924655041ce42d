package unnamed

/**
 * Wraps [map] and answers [getWithDefault] with a value computed by [defaultValue]
 * for keys that are absent from [map]. The computed value is not stored in [map].
 */
internal class DefaultValueMap<K, V>(
    override val map: MutableMap<K, V>,
    private val defaultValue: (key: K) -> V
) : DefaultValueMapBase<K, V>, MutableMap<K, V> by map {

    /**
     * Returns the value stored for [key], or the result of [defaultValue] when the key is absent.
     */
    override fun getWithDefault(key: K): V {
        val value = map[key]
        // A stored null is returned as is. containsKey tells it apart from a missing key, so
        // defaultValue runs only for keys that are absent.
        return if (value == null && !map.containsKey(key)) defaultValue(key) else value as V
    }

    override fun equals(other: Any?): Boolean = map == other

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()
}
