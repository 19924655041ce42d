package unnamed

import kotlin.random.Random

/**
 * Adapts a Kotlin [Random] for use as a Java [java.util.Random].
 */
class KotlinRandomAdapter(private val impl: Random) : java.util.Random() {
    companion object {
        /**
         * Fixed serialization id, since java.util.Random is Serializable.
         */
        private const val serialVersionUID = 0L
    }

    private var seedSet = false

    override fun nextInt(): Int {
        return impl.nextInt()
    }

    override fun nextBoolean(): Boolean {
        return impl.nextBoolean()
    }

    override fun nextDouble(): Double {
        return impl.nextDouble()
    }

    override fun nextFloat(): Float {
        return impl.nextFloat()
    }

    override fun nextLong(): Long {
        return impl.nextLong()
    }

    override fun setSeed(seed: Long) {
        // Every call after construction fails, so the generator cannot be reseeded through this
        // adapter.
        if (seedSet) {
            throw UnsupportedOperationException("Setting seed is not supported.")
        } else {
            // the one allowed call comes from the superclass constructor; the seed itself is ignored
            seedSet = true
        }
    }

    override fun nextBytes(bytes: ByteArray) {
        impl.nextBytes(bytes)
    }

    /**
     * An invalid bound is rejected by impl; it must be positive.
     */
    override fun nextInt(bound: Int): Int {
        return impl.nextInt(bound)
    }

    /**
     * Inherited methods that are not overridden draw their bits here, so they use impl as well.
     */
    override fun next(bits: Int): Int {
        return impl.nextBits(bits)
    }
}
