/*
 * Extends Map with getMap and a lookup keyed by non-null K.
 */
package unnamed

internal interface ValueLookupMap<K : Any, V> : Map<K, V> {
    fun getMap(): Map<K, V>
    fun lookup(key: K): V
}
