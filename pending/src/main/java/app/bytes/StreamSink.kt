package app.bytes

import java.io.Closeable
import java.io.Flushable

/**
 * Writes consume bytes from the source buffer. Bytes may stay buffered until flush or close pushes
 * them out.
 */
interface StreamSink : Closeable, Flushable {
    /**
     * Removes `byteCount` bytes from `source` and appends them to this.
     */
    fun write(source: Buffer2, byteCount: Long)

    /** Pushes all buffered bytes to their final destination.  */
    override fun flush()

    /** Returns the timeout for this sink.  */
    fun timeout(): Timeout

    /**
     * Pushes all buffered bytes to their final destination and releases the resources held by this
     * sink.
     */
    override fun close()
}
