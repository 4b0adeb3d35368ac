package app.bytes

import java.util.concurrent.atomic.AtomicReference

/**
 * A collection of unused segments, kept in one bucket per group of threads.
 * This pool is a thread-safe static singleton.
 */
internal object SegmentPool {
    /**
     * Caps each bucket at 64 KiB, which is eight 8192-byte segments.
     */
    private val maxPoolBytes = 64 * 1024

    /**
     * Marker put in a bucket while one operation owns it. It is compared by identity, so it must
     * never be handed out or recycled.
     */
    private val sentinel = Segment(ByteArray(0), 0, 0, false, false)

    /**
     * Rounds down to a power of two so the thread id can be masked into an index. For example, 4
     * processors give 7, which becomes 4.
     */
    private val bucketCount = Integer.highestOneBit(
        Runtime.getRuntime().availableProcessors() * 2
            - 1
    )
    private val buckets = Array(bucketCount) { AtomicReference<Segment?>() }

    private fun currentBucket(): AtomicReference<Segment?> {
        val index = (Thread.currentThread().id and (bucketCount - 1).toLong()).toInt()
        return buckets[index]
    }

    fun recycle(segment: Segment) {
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.
        val bucket = currentBucket()
        // Claims the bucket by swapping in the sentinel. Every path below must store a real value
        // back.
        val next = bucket.getAndSet(sentinel)
        if (next === sentinel) {
            return // Another operation holds this bucket.
        }
        val byteCount = next?.limit ?: 0
        if (byteCount >= maxPoolBytes) {
            bucket.set(next) // Pool is full.
            return
        }
        segment.next = next
        segment.pos = 0
        // The head's limit records the bucket's running byte total. For example, with two segments
        // already pooled it is 16384, so this one becomes 24576.
        segment.limit = byteCount + 8192
        bucket.set(segment)
    }
    fun take(): Segment {
        val bucket = currentBucket()
        return when (val segment = bucket.getAndSet(sentinel)) {
            sentinel -> Segment() // Another operation holds this bucket. Allocate a new segment.
            null -> {
                bucket.set(null)
                Segment() // Pool is empty.
            }
            else -> {
                bucket.set(segment.next)
                segment.next = null
                // Clears the running total stored by recycle so the caller gets an empty segment.
                segment.limit = 0
                segment // Pool is not empty.
            }
        }
    }
}
