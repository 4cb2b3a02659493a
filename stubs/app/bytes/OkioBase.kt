// Compile pieces for the copy of Okio's internals in app/bytes. Timeout and AsyncTimeout are Okio's own (served);
// Segment, Buffer and ByteString are small stand-ins, because Okio keeps the members that the copy uses internal or final.
package app.bytes

import app.util.Util
import java.security.MessageDigest
import java.util.Base64
import java.util.logging.Logger

typealias Timeout = okio.Timeout
typealias AsyncTimeout = okio.AsyncTimeout

internal val logger: Logger = Logger.getLogger("app.bytes")

/** Bytes data[pos until limit], linked with its neighbours in a circular list. */
class Segment(@JvmField val data: ByteArray, @JvmField var pos: Int, @JvmField var limit: Int, @JvmField var shared: Boolean) {
    constructor() : this(ByteArray(8192), 0, 0, false)

    @JvmField var next: Segment? = null
    @JvmField var prev: Segment? = null

    /** Links [segment] in after this one and returns it. */
    fun push(segment: Segment): Segment {
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
        return segment
    }
}

class Buffer {
    @JvmField var head: Segment? = null
    @JvmField var size: Long = 0L
}

/** An immutable sequence of bytes. */
open class ByteString(@JvmField internal val data: ByteArray) {
    @Transient @JvmField internal var hash: Int = 0

    open val size: Int get() = data.size
    open fun digest(algorithm: String) = ByteString(MessageDigest.getInstance(algorithm).digest(data))
    open fun base64(): String = Base64.getEncoder().encodeToString(data)
    open fun utf8() = String(data, Charsets.UTF_8)
    open fun toByteArray(): ByteArray = data.copyOf()
    open fun getByte(pos: Int): Byte = data[pos]

    /** Whether this[offset until offset + byteCount] equals other[otherOffset until otherOffset + byteCount]. */
    open fun rangeEquals(offset: Int, otherOffset: Int, byteCount: Int, other: ByteArray): Boolean =
        offset >= 0 && offset <= data.size - byteCount && otherOffset >= 0 && otherOffset <= other.size - byteCount &&
            Util.arrayRangeEquals(offset, otherOffset, byteCount, data, other)

    /** Whether this starts with the first [byteCount] bytes of [prefix]. */
    open fun startsWith(prefix: ByteString, byteCount: Int) = prefix.rangeEquals(0, 0, byteCount, data)

    open fun toAsciiLowercase() = ByteString(ByteArray(data.size) { val b = data[it]; if (b in 65..90) (b + 32).toByte() else b })

    /** Appends the first [byteCount] bytes to [buffer], sharing this array. */
    open fun write(buffer: Buffer, byteCount: Int) = SegmentedByteString(arrayOf(data), intArrayOf(byteCount, 0)).write(buffer, byteCount)

    override fun equals(other: Any?) = other === this || other is ByteString && other.size == data.size && other.rangeEquals(0, 0, data.size, data)

    override fun hashCode(): Int {
        if (hash == 0) hash = data.contentHashCode()
        return hash
    }

    override fun toString() = "[hex=" + data.joinToString("") { "%02x".format(it) } + "]"

    companion object {
        @JvmField val EMPTY = ByteString(ByteArray(0))
    }
}
