/*
 * Represents a byte string whose content is spread across several arrays, each holding one slice,
 * with directory mapping string positions to those slices. Bulk operations walk the segments in
 * order, using each cumulative end offset to size a slice and the second half of directory to find
 * where it starts. Random access and range comparisons find the first segment through
 * SegmentIndex.segmentIndexOf, then step segment by segment, while text conversions work on a
 * contiguous ByteString built by join.
 */
package app.bytes

import java.security.MessageDigest

/**
 * As an example, if segment A holds 4 bytes at A[2..6) and segment B holds 3 bytes at B[0..3),
 * directory is [4, 7, 2, 0] and the string has 7 bytes.
 */
class SegmentedByteString(val segments: Array<ByteArray>,
                          /**
                           * The first `segments.size` entries hold the cumulative end offset of each
                           * segment; the remaining entries hold the position at which each segment's
                           * bytes begin within its array.
                           */
                          val directory: IntArray) : ByteString(EMPTY.data) {

    /**
     * Copies every byte into one array on each call and caches nothing, so base64, hex, toString
     * and toAsciiLowercase each pay for a full join.
     */
    private fun asByteString(): ByteString {
        return ByteString(join())
    }

    // Serializes as a plain ByteString.
    private fun writeReplace(): Any {
        return asByteString();
    }

    /**
     * Copies the slices into result back to back, where pos is the string offset reached so far,
     * so each slice length is its cumulative end minus pos; with the example, A[2..6) fills
     * result[0..4) and B[0..3) fills result[4..7).
     */
    fun join(): ByteArray {
        val result = ByteArray(size)
        val segmentCount: Int = segments.size
        var s = 0
        var pos = 0
        while (s < segmentCount) {
            val segmentOffset = directory[segmentCount + s]
            val nextSegmentOffset = directory[s]
            val segment = segments[s]
            val size: Int = nextSegmentOffset - pos
            segment.copyInto(result, pos, segmentOffset, segmentOffset + size)
            pos += size
            s++
        }
        return result
    }

    override fun base64(): String {
        return asByteString().base64()
    }

    /**
     * Feeds the slices to the digest in string order, so the result equals the digest of the
     * joined bytes without building them; an unknown algorithm name makes
     * MessageDigest.getInstance throw.
     */
    override fun digest(algorithm: String): ByteString {
        val digest: MessageDigest = MessageDigest.getInstance(algorithm)
        val segmentCount: Int = segments.size
        var s = 0
        var pos = 0
        while (s < segmentCount) {
            val segmentOffset = directory[segmentCount + s]
            val nextSegmentOffset = directory[s]
            digest.update(segments[s], segmentOffset, nextSegmentOffset - pos)
            pos = nextSegmentOffset
            s++
        }
        return ByteString(digest.digest())
    }

    /**
     * Any ByteString of the same size and bytes compares equal, including a plain one, because the
     * test goes through rangeEquals rather than comparing classes.
     */
    override fun equals(other: Any?): Boolean {
        return if (other === this) {
            true
        } else if (other is ByteString
            && other.size == size
            && rangeEquals(0, other, 0, size)
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Starts at 1 and applies 31 * h + byte over every byte in order, which matches
     * java.util.Arrays.hashCode of the joined bytes; a cachedHashCode of zero means not yet
     * computed, so a true hash of zero is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result: Int = cachedHashCode
        if (result == 0) {
            result = 1
            val segmentCount: Int = segments.size
            var s = 0
            var pos = 0
            while (s < segmentCount) {
                val segmentOffset = directory[segmentCount + s]
                val nextSegmentOffset = directory[s]
                val segment: ByteArray = segments.get(s)
                val i = (segmentOffset + nextSegmentOffset) - pos
                for (j in segmentOffset until i) {
                    result = 31 * result + segment[j]
                }
                pos = nextSegmentOffset
                s++
            }
            cachedHashCode = result
        }
        return result
    }

    override fun size(): Int {
        // The first half of directory holds cumulative end offsets, so the last of them is the total size.
        return directory[segments.size - 1]
    }

    override fun hex(): String {
        return asByteString().hex()
    }

    override fun toByteArray(): ByteArray {
        return join()
    }

    override fun getByte(pos: Int): Byte {
        val size: Int = directory.get(segments.size - 1)
        Util.checkOffsetAndCount(size.toLong(), pos.toLong(), 1);
        val segment = SegmentIndex.segmentIndexOf(this, pos)
        // The segment's start in the string is the previous cumulative end, and its array position
        // comes from the second half; for segment 1 of the example, getByte(5) reads B[5 - 4 + 0]
        // = B[1].
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val nextSegmentOffset = directory[segments.size + segment]
        return segments.get(segment).get(pos - segmentOffset + nextSegmentOffset)
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteString,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Returns false when the range runs past this string's end, and leaves the bounds of other
        // to its own rangeEquals; with the example, offset 3 and byteCount 3 compare one byte from
        // A[5], then two from B[0].
        if (offset < 0 || offset > size - byteCount) return false
        var offset = offset
        var otherOffset = otherOffset
        val end = offset + byteCount
        var s: Int = SegmentIndex.segmentIndexOf(this, offset)
        while (offset < end) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val nextSegmentOffset = directory[s]
            val segmentSize: Int = nextSegmentOffset - segmentOffset
            val segmentPos = (directory[segments.size + s] + (offset - segmentOffset))
            // Each step covers the rest of the range or the rest of the current segment, whichever
            // ends first.
            val segmentLimit = Math.min(end, (segmentOffset + segmentSize)) - offset
            if (!other.rangeEquals(otherOffset, segments.get(s), segmentPos, segmentLimit)) {
                return false
            }
            otherOffset += segmentLimit
            offset += segmentLimit
            s++
        }
        return true
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        if (offset < 0 || offset > size - byteCount
            || otherOffset < 0 || otherOffset > other.size - byteCount) {
            return false
        }
        var offset = offset
        var otherOffset = otherOffset
        val end = offset + byteCount
        var s: Int = SegmentIndex.segmentIndexOf(this, offset)
        while (offset < end) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val nextSegmentOffset = directory[s]
            val segmentSize: Int = nextSegmentOffset - segmentOffset
            val segmentPos = (directory[segments.size + s] + (offset - segmentOffset))
            val segmentLimit = Math.min(end, (segmentOffset + segmentSize)) - offset
            if (!Util.arrayRangeEquals(
                    segments.get(s), segmentPos, other, otherOffset, segmentLimit)) {
                return false
            }
            otherOffset += segmentLimit
            offset += segmentLimit
            s++
        }
        return true
    }

    override fun toString(): String {
        return asByteString().toString()
    }

    override fun toAsciiLowercase(): ByteString {
        return asByteString().toAsciiLowercase()
    }

    /**
     * Appends one Segment per slice touched by the range to the tail of buffer's circular list,
     * starting a one-element ring when buffer is empty, then raises buffer's size by byteCount.
     */
    override fun write(buffer: Buffer2, offset: Int, byteCount: Int) {
        val stop = offset + byteCount
        var i: Int = SegmentIndex.segmentIndexOf(this, offset)
        var pos = offset
        while (pos < stop) {
            val segmentOffset = if (i == 0) 0 else directory.get(i - 1)
            val nextSegmentOffset = directory.get(i)
            val segmentSize: Int = nextSegmentOffset - segmentOffset
            val segmentPos = (directory.get(segments.size + i) + (pos - segmentOffset))
            val segmentLimit = Math.min(stop, (segmentOffset + segmentSize)) - pos
            val buf: Segment = Segment(segments.get(i), segmentPos, segmentPos + segmentLimit, true, false)

            if (buffer.head == null) {
                buf.prev = buf
                buf.next = buf;
                buffer.head = buf;
            } else {
                buffer.head!!.prev!!.push(buf)
            }
            pos += segmentLimit
            i++
        }
        buffer.setSize(buffer.size + byteCount.toLong())
    }
}
