/*
 * Lazy value computed at most once under a lock by double-checked locking, then read without
 * locking through a volatile field; serialization writes only the computed value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.Serializable

class SynchronizedLazy<out T>(initializer: () -> T, lock: Any?) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    /**
     * Holds the UNINITIALIZED_VALUE sentinel until the initializer succeeds; volatile makes the
     * write visible to readers that take no lock.
     */
    @Volatile private var _value: Any? = UNINITIALIZED_VALUE
    /**
     * With a null lock, the instance itself is used for synchronization.
     */
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // Read again under the lock, because another thread may have finished initializing
                // while this one waited.
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                }
                else {
                    // If the initializer throws, nothing is stored and the next read tries again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializing forces initialization and writes an InitializedLazyImpl in place of this class.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
