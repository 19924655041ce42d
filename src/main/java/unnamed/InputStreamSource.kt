// Works directly on okio's internal segments and pool.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import java.io.IOException
import java.io.InputStream
import okio.Buffer
import okio.Segment
import okio.SegmentPool
import okio.Source
import okio.Timeout
import okio.isAndroidGetsocknameError

class InputStreamSource(
    private val input: InputStream,
    private val timeout: Timeout
) : Source {

    /**
     * Each call reads at most the free space of one tail segment. So it can return fewer bytes
     * than byteCount even before the end of the stream.
     */
    override fun read(sink: Buffer, byteCount: Long): Long {
        // A zero count returns before the argument check and the timeout check, so no segment is
        // taken for it.
        if (byteCount == 0L) return 0
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

        try {
            timeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // The tail may already hold bytes, so the copy is capped at its free space. For
            // example, a tail with 100 free bytes and a byteCount of 500 reads at most 100.
            val maxToCopy = minOf(byteCount, (Segment.SIZE - tail.limit).toLong()).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // Only a tail that is still empty is popped and sent back to the pool; a tail that
                // already held bytes stays in the sink.
                if (tail.pos == tail.limit) {
                    // We allocated a tail to write bytes into, but didn't end up needing it. Recycle!
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1
            }
            // Both the segment limit and the buffer size must grow by the bytes read, or the
            // buffer would not count the new data.
            tail.limit += bytesRead
            sink.size += bytesRead
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            if (e.isAndroidGetsocknameError) throw IOException(e)
            throw e
        }
    }

    override fun close() = input.close()

    override fun timeout(): Timeout = timeout

    override fun toString() = "source($input)"
}
