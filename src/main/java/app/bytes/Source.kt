package app.bytes

import java.io.Closeable
import java.io.IOException

/**
 * Supplies a stream of bytes.
 */
interface Source : Closeable {
    /**
     * Reads up to `byteCount` bytes from this source into `sink` and returns the number of bytes read.
     */
    fun read(sink: Buffer, byteCount: Long): Long

    /** Returns the timeout for this source.  */
    fun timeout(): Timeout?

    /**
     * Releases the resources held by this source.
     */
    @Throws(IOException::class)
    override fun close()
}
