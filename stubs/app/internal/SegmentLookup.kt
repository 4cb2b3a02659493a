// Compile piece for the copy of Okio's internals in app/bytes: the segment search of SegmentedByteString.
package app.internal

import app.bytes.SegmentedByteString

internal object SegmentLookup {
    /** The index of the segment holding byte [pos]: the first running end offset above [pos]. */
    @JvmStatic
    fun segmentIndex(s: SegmentedByteString, pos: Int): Int {
        val i = s.directory.binarySearch(pos + 1, 0, s.segments.size)
        return if (i >= 0) i else i.inv()
    }
}
