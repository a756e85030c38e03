package unnamed

import java.io.Closeable
import java.io.Flushable
import java.io.IOException
import okio.Buffer
import okio.Timeout

/**
 * Being Closeable, a sink works with Kotlin's use {}, so close() runs even when write throws.
 */
interface Sink : Closeable, Flushable {

    @Throws(IOException::class)
    fun write(source: Buffer, byteCount: Long)

    /** Pushes all buffered bytes to their final destination and releases the resources held by this sink. */
    @Throws(IOException::class)
    override fun close()

    /** Pushes all buffered bytes to their final destination.  */
    @Throws(IOException::class)
    override fun flush()

    /** Returns the timeout for this sink.  */
    fun timeout(): Timeout
}
