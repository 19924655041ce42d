package unnamed

import java.io.ByteArrayOutputStream

/**
 * Klass för att få direktåtkomst till bufferten i ByteArrayOutputStream.
 */
class ExposedByteArrayOutputStream : ByteArrayOutputStream(8193) {
    /**
     * This is the live backing array, not a copy, and only the first size() bytes hold data.
     */
    fun getBuffer(): ByteArray = buf
}
