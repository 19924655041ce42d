/*
 * Okio sink that throws away every byte written to it, so callers see their data consumed while
 * nothing is stored; flushing and closing do nothing, and it has no timeout.
 */
package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

class DiscardingSink : Sink {
    override fun write(source: Buffer, byteCount: Long): Unit = source.skip(byteCount)

    override fun flush(): Unit = Unit

    override fun timeout(): Timeout = Timeout.NONE

    override fun close(): Unit = Unit
}
