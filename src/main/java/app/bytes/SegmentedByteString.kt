/*
 * Presents one logical byte string whose bytes stay spread over several arrays instead of being
 * copied into one. Its first segments.size directory entries are cumulative end offsets and the
 * rest are where each segment starts in its array. Per-position methods find the segment, subtract
 * its start offset and add its array start. Whole-content methods either walk the segments in
 * order or flatten them with segmentsToByteArray and pass the result to a plain ByteString.
 */
package app.bytes

import app.internal.SegmentLookup
import app.util.Util
import java.security.MessageDigest

/**
 * For array A (bytes from index 3, 4 used) and array B (from index 0, 6 used), directory is [4,
 * 10, 3, 0] and size is 10; the superclass gets ByteString.EMPTY's data, not these bytes.
 */
internal class SegmentedByteString(
    /** Underlying byte arrays containing segmented data.  */
    @Transient @JvmField val segments: Array<ByteArray>,
    /** The end offset of each segment, followed by each segment's start position in its array. */
    @Transient @JvmField val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {

    /**
     * Feeds each segment's used slice to the digest in order, so the result equals digesting the
     * flattened bytes; MessageDigest.getInstance throws NoSuchAlgorithmException for an unknown
     * algorithm name.
     */
    override fun digest(algorithm: String): ByteString {
        val messageDigest = MessageDigest.getInstance(algorithm)
        val segmentCount = segments.size
        var s = 0
        var segmentOffset = 0
        while (s < segmentCount) {
            val segmentPos = directory[segmentCount + s]
            val nextSegmentOffset = directory[s]
            messageDigest.update(segments[s], segmentPos, nextSegmentOffset - segmentOffset)
            s++
            segmentOffset = nextSegmentOffset
        }
        return ByteString(messageDigest.digest())
    }

    override fun base64(): String {
        return ByteString(toByteArray()).base64()
    }

    /**
     * The last cumulative end offset is the total length.
     */
    override val size: Int
        get() = directory[segments.size - 1]

    override fun utf8(): String {
        return ByteString(toByteArray()).utf8()
    }

    override fun toByteArray(): ByteArray {
        return segmentsToByteArray()
    }

    override fun getByte(pos: Int): Byte {
        Util.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
        val segment = SegmentLookup.segmentIndex(this, pos)
        // With the example directory, pos 6 in segment 1 gives offset 4 and array start 0, so B[6
        // - 4 + 0] = B[2] is read.
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = this.directory[segments.size + segment]
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    override fun rangeEquals(offset: Int, otherOffset: Int, byteCount: Int, other: ByteArray): Boolean {
        // Written as offset > size - byteCount, not offset + byteCount > size, so adding two large
        // values cannot overflow.
        if (offset < 0 || offset > size - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }

        // Go segment-by-segment through the range and compare with the corresponding segments of the 'other'.
        var segmentIndex = SegmentLookup.segmentIndex(this, offset)

        var i = offset
        var otherIndex = otherOffset
        val end = offset + byteCount

        while (i < end) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]

            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            val localOffset = i - segmentOffset + segmentPos
            // Clips each chunk to whichever ends first, the segment or the range: comparing
            // positions 2 to 7 under the example directory takes 2 bytes from segment 0, then 3
            // from segment 1.
            val localByteCount = minOf(end, segmentOffset + segmentSize) - i

            if (!Util.arrayRangeEquals(localOffset, otherIndex, localByteCount, segments[segmentIndex], other)) {
                return false
            }

            otherIndex += localByteCount
            i += localByteCount
            segmentIndex++
        }
        return true
    }

    /**
     * Compares this string's first byteCount bytes with prefix one segment slice at a time, asking
     * prefix to match its bytes from otherIndex against the segment array from localOffset.
     */
    override fun startsWith(prefix: ByteString, byteCount: Int): Boolean {
        // First check if full range is within String bounds
        if (size - 0 < byteCount) return false

        // Go segment-by-segment through the range and compare with the corresponding segments of the 'other'.
        var segmentIndex = SegmentLookup.segmentIndex(this, 0)

        var i = 0
        var otherIndex = 0
        val end = 0 + byteCount

        while (i < end) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]

            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            val localOffset = i - segmentOffset + segmentPos
            val localByteCount = minOf(end, segmentOffset + segmentSize) - i

            if (!prefix.rangeEquals(otherIndex, localOffset, localByteCount, segments[segmentIndex])
            ) {
                return false
            }

            otherIndex += localByteCount
            i += localByteCount
            segmentIndex++
        }
        return true
    }

    override fun toAsciiLowercase(): ByteString {
        return ByteString(segmentsToByteArray()).toAsciiLowercase()
    }

    /**
     * Appends the first byteCount bytes to buffer without copying; each slice becomes a segment
     * over the same array marked shared, which SegmentPool.recycle refuses to pool.
     */
    override fun write(buffer: Buffer, byteCount: Int) {
        var segmentIndex = SegmentLookup.segmentIndex(this, 0)

        var i = 0
        val end = 0 + byteCount

        while (i < end) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]

            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            val localOffset = i - segmentOffset + segmentPos
            val localByteCount = minOf(end, segmentOffset + segmentSize) - i

            val segment = Segment(
                segments[segmentIndex],
                pos = localOffset,
                limit = localOffset + localByteCount,
                shared = true
            )
            // An empty buffer gets a one-segment circular list whose prev and next both point to
            // itself.
            if (buffer.head == null) {
                segment.prev = segment
                segment.next = segment.prev
                buffer.head = segment.next
            } else {
                // Otherwise push is called on the tail of the circular list, head.prev.
                buffer.head!!.prev!!.push(segment)
            }

            i += localByteCount
            segmentIndex++
        }

        buffer.size += byteCount
    }

    /** Copies the bytes of all segments into a new array.  */
    fun segmentsToByteArray(): ByteArray {
        val result = ByteArray(size)
        var resultPos = 0
        val segmentCount = segments.size
        var s = 0
        var segmentOffset = 0
        while (s < segmentCount) {
            val segmentPos = directory[segmentCount + s]
            val nextSegmentOffset = directory[s]
            val byteCount = nextSegmentOffset - segmentOffset
            // Each slice lands right after the previous one, so result ends exactly full with
            // bytes in logical order.
            segments[s].copyInto(result, resultPos, segmentPos, segmentPos + byteCount)
            resultPos += byteCount
            s++
            segmentOffset = nextSegmentOffset
        }
        return result
    }

    override fun toString(): String {
        return ByteString(segmentsToByteArray()).toString()
    }

    override fun equals(other: Any?): Boolean {
        when {
            other === this -> {
                return true
            }

            other is ByteString -> {
                // Equal sizes plus a prefix match over the full size compare every byte, also
                // against plain ByteString instances.
                return other.size == size && startsWith(other, size)
            }

            else -> {
                return false
            }
        }
    }

    override fun hashCode(): Int {
        var result = hash
        // A cached 0 means not yet computed, so content whose hash is 0 is recomputed on every
        // call.
        if (result != 0) return result

        // We need a single result across all segments.
        result = 1

        val segmentCount = segments.size
        var s = 0
        var segmentOffset = 0
        while (s < segmentCount) {
            val segmentPos = directory[segmentCount + s]
            val nextSegmentOffset = directory[s]
            val segment = segments[s]
            val limit = segmentPos + (nextSegmentOffset - segmentOffset)
            for (segPos in segmentPos until limit) {
                // Starting from 1 and folding 31 * result + byte gives java.util.Arrays.hashCode
                // of the flattened bytes, reading only each segment's used slice.
                result = 31 * result + segment[segPos]
            }
            s++
            segmentOffset = nextSegmentOffset
        }

        hash = result
        return result
    }
}
