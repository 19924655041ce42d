/*
 * Map wrapper whose backing map must itself be a mutable map.
 */
package unnamed

internal interface MutableMapWrapper<K, V> : MutableMap<K, V>, ValueLookupMap<K, V> {
    override val map: MutableMap<K, V>
}
