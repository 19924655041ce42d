/*
 * Gson object constructor producing an empty, insertion-ordered LinkedHashMap, with static helpers
 * that reject coroutine contexts holding a Job and apply ChaCha20 in place.
 */
package unnamed

import com.google.gson.internal.ObjectConstructor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import org.bouncycastle.crypto.engines.ChaChaEngine
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV

class ObjectMapConstructor : ObjectConstructor<Any?> {
    override fun construct(): Any? = LinkedHashMap<Any, Any>()

    companion object {
        @JvmStatic
        fun checkNoJobInContext(context: CoroutineContext) {
            // require throws IllegalArgumentException when the context has any Job element.
            require(context[Job] == null) { "Flow context cannot contain job in it. Had $context" }
        }

        // Encrypts the first `length` bytes of `buffer` in place with ChaCha20.
        @JvmStatic
        fun chaCha20Encrypt(key: ByteArray, nonce: ByteArray, buffer: ByteArray, length: Int) {
            // 20 is the round count, and a fresh engine per call restarts the keystream from the
            // nonce each time.
            val engine = ChaChaEngine(20)
            engine.init(true, ParametersWithIV(KeyParameter(key), nonce))
            engine.processBytes(buffer, 0, length, buffer, 0)
        }
    }
}
