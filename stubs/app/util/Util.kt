// Compile piece for the copy of Okio's internals in app/bytes: its bounds check and array comparison.
package app.util

object Util {
    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        if (offset < 0 || byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    /** Whether a[aOffset until aOffset + byteCount] equals b[bOffset until bOffset + byteCount]. */
    @JvmStatic
    fun arrayRangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean =
        (0 until byteCount).all { a[aOffset + it] == b[bOffset + it] }
}
