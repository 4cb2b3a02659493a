package app.bytes

import java.util.concurrent.atomic.AtomicReference

/**
 * A pool of unused segments, split into buckets chosen by the current thread's id.
 * This pool is a thread-safe static singleton.
 */
internal object SegmentPool {
    /** The maximum number of bytes to pool per hash bucket.  */
    const val MAX_SIZE = 64 * 1024 // 64 KiB.

    /**
     * Marker placed in a bucket while [take] unlinks its head. A bucket holding it accepts no
     * recycled segments.
     */
    @JvmField
    val EMPTY = Segment(ByteArray(0), pos = 0, limit = 0, shared = false)

    /**
     * Array of buckets that hold pooled segments. Each bucket is a lock-free stack implemented
     * as a singly-linked list.
     */
    @JvmField
    val hashBuckets: Array<AtomicReference<Segment?>>

    init {
        // This is the smallest power of two not below the processor count: 4 processors give 7,
        // which becomes 4 buckets, and 1 processor gives 1.
        val bucketCount = Integer.highestOneBit(
            Runtime.getRuntime().availableProcessors() * 2 - 1
        )
        hashBuckets = Array(bucketCount) {
            AtomicReference()
        }
    }

    /** Returns a new or reused segment.  */
    @JvmStatic
    fun take(): Segment {
        val thread = Thread.currentThread()

        // Masking works only because the bucket count is a power of two. Thread id 13 with 4
        // buckets maps to bucket 1.
        val hashBucket = thread.id and (HASH_BUCKET_COUNT - 1L)

        // Swapping in EMPTY claims the bucket. A concurrent take then allocates a new segment, and
        // recycle drops its segment.
        val segment = hashBuckets[hashBucket.toInt()].getAndSet(EMPTY)

        when {
            // Another call is taking from this bucket.
            segment == EMPTY -> {
                return Segment()
            }

            segment == null -> {
                // The stack was empty; release the bucket.
                hashBuckets[hashBucket.toInt()].set(null)
                return Segment()
            }

            else -> {
                // We popped the head of the stack. Unlink it.
                hashBuckets[hashBucket.toInt()].set(segment.next)

                segment.next = null
                // The pooled head's limit held the bucket's byte total, not real data.
                segment.limit = 0

                return segment
            }
        }
    }

    /** Returns `segment` to the pool for reuse.  */
    @JvmStatic
    fun recycle(segment: Segment) {
        require(segment.next == null && segment.prev == null)

        if (segment.shared) return // This segment cannot be recycled.

        val thread = Thread.currentThread()

        val hashBucket = (thread.id and (HASH_BUCKET_COUNT - 1L)).toInt()
        val hashBucketHead = hashBuckets[hashBucket]

        val oldHead = hashBucketHead.get()

        if (oldHead === EMPTY) {
            // Another call is taking from this bucket.
            return
        }

        // Each pooled segment adds 8192, so a bucket holds at most 8 segments (65536 / 8192).
        val oldSize = oldHead?.limit ?: 0
        if (oldSize >= MAX_SIZE) {
            // This stack is too big.
            return
        }

        segment.next = oldHead
        segment.pos = 0
        // The head's limit holds the total byte count of its bucket.
        segment.limit = oldSize + 8192

        // A lost race drops the segment instead of retrying. Clearing next leaves it with no link
        // into the pool.
        if (!hashBucketHead.compareAndSet(oldHead, segment)) {
            segment.next = null // We failed to recycle this segment.
        }
    }

    /** The number of hash buckets, a power of two.  */
    @JvmField
    val HASH_BUCKET_COUNT = Integer.highestOneBit(
        Runtime.getRuntime().availableProcessors() * 2 - 1
    )
}
