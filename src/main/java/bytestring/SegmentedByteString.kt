/*
 * Represents a byte string whose content is spread over several byte arrays and reads it in place
 * instead of joining it into one array. The directory holds two runs of segments.size ints: first
 * each segment's cumulative end offset within the string, then each segment's start index inside
 * its own array. Most methods walk the segments in order and turn a string offset into an array
 * position from these two runs. Methods without a segment-aware path copy everything into a flat
 * ByteString first.
 */
package bytestring

import app.common.io.util.ByteStringUtil
import java.security.MessageDigest

/**
 * The superclass gets EMPTY's data, so the inherited array is not the content; every override
 * reads segments and directory instead.
 */
internal class SegmentedByteString(
    @Transient @JvmField val segments: Array<ByteArray>,
    @Transient @JvmField val directory: IntArray
) : ByteString(EMPTY.data) {

    /**
     * The last cumulative end is the total length; e.g. segments using 3 and 5 bytes give
     * directory [3, 8, p0, p1] and size 8.
     */
    override val size: Int
        get() = directory[segments.size - 1]

    /**
     * Returns the byte at [pos].
     * @param pos must be a value between 0 and size-1.
     */
    override fun getByte(pos: Int): Byte {
        // Rejects any pos outside 0 until size before any directory lookup.
        ByteStringUtil.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
        val segment = ByteStringUtil.segmentIndex(this, pos)
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        // Worked case: directory [3, 8, 2, 0] with pos 4 in segment 1 gives segmentOffset 3 and
        // segmentPos 0 + 4 - 3 = 1.
        val segmentPos = directory[segments.size + segment] + pos - segmentOffset
        return segments[segment][segmentPos]
    }

    override fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
        var offset = offset
        var otherOffset = otherOffset
        // Only this string's bounds are checked here; the other side's bounds are left to
        // other.rangeEquals, called once per chunk.
        if (offset < 0 || offset > size - byteCount) {
            return false
        }
        val segmentCount = segments.size
        val limit = offset + byteCount
        var index = ByteStringUtil.segmentIndex(this, offset)
        while (offset < limit) {
            val segmentOffset = if (index == 0) 0 else directory[index - 1]
            val segmentSize = directory[index] - segmentOffset
            val arrayOffset = directory[segmentCount + index]

            // count stops at whichever comes first, the range end or this segment's end; e.g.
            // offset 2 and limit 6 in a segment ending at 3 give 1 byte, and the next pass
            // continues at offset 3 in the following segment.
            val count = minOf(limit, segmentSize + segmentOffset) - offset
            val segmentPos = arrayOffset + (offset - segmentOffset)
            if (!other.rangeEquals(otherOffset, segments[index], segmentPos, count)) {
                return false
            }

            offset += count
            otherOffset += count
            index++
        }

        return true
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int): Boolean {
        var offset = offset
        var otherOffset = otherOffset
        // Unlike the ByteString overload, this one checks both sides up front, so the loop can
        // compare array slices directly.
        if (offset < 0 || offset > size - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount) {
            return false
        }
        val segmentCount = segments.size
        val limit = offset + byteCount
        var index = ByteStringUtil.segmentIndex(this, offset)
        while (offset < limit) {
            val segmentOffset = if (index == 0) 0 else directory[index - 1]
            val segmentSize = directory[index] - segmentOffset
            val arrayOffset = directory[segmentCount + index]

            val count = minOf(limit, segmentSize + segmentOffset) - offset
            val segmentPos = arrayOffset + (offset - segmentOffset)
            if (!ByteStringUtil.arrayRangeEquals(segments[index], segmentPos, other, otherOffset, count)) {
                return false
            }

            offset += count
            otherOffset += count
            index++
        }

        return true
    }

    /**
     * Copies each segment's used slice into a new array back to back in segment order, giving a
     * fresh flat copy of size bytes.
     */
    fun copyBytes(): ByteArray {
        val result = ByteArray(size)
        val segmentCount = segments.size
        var segment = 0
        var segmentOffset = 0
        var pos = 0
        while (segment < segmentCount) {
            val segmentPos = directory[segmentCount + segment]
            val segmentEnd = directory[segment]

            val byteCount = segmentEnd - segmentOffset
            segments[segment].copyInto(result, pos, segmentPos, segmentPos + byteCount)

            pos += byteCount
            segment++
            segmentOffset = segmentEnd
        }

        return result
    }

    /**
     * Appends views of the given range to the buffer without copying bytes, so the buffer's
     * segments point into these arrays.
     */
    override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
        var pos = offset
        val end = offset + byteCount
        var i = ByteStringUtil.segmentIndex(this, offset)
        while (pos < end) {
            val segmentOffset = if (i == 0) 0 else directory[i - 1]
            val segmentSize = directory[i] - segmentOffset
            val segmentPos = directory[segments.size + i]
            val bytesUsedInSegment = minOf(end, segmentOffset + segmentSize) - pos
            val segmentStart = segmentPos + (pos - segmentOffset)
            val segStartPos = segmentStart
            // Shared, non-owning view over the existing segment bytes
            val segment = Segment(
                segments[i], 
                segStartPos,
                segStartPos + bytesUsedInSegment,
                true,
                false)

            // tail holds buffer.head; in the circular list head.prev is the last segment, so
            // append adds each view at the end and keeps byte order.
            val tail = buffer.head
            // An empty buffer gets this view as its head, linked to itself as a one-element ring.
            if (tail == null) {
                segment.prev = segment
                segment.next = segment
                buffer.head = segment
            } else {
                tail.prev!!.append(segment)
            }
            pos += bytesUsedInSegment
            i++
        }
        // The buffer's size grows once by the whole count, after all views are linked.
        buffer.size += byteCount
    }

    override fun base64() = toByteString().base64()

    /**
     * Feeds each segment's slice to the digest in order, so the hash matches that of the joined
     * bytes without building them.
     */
    override fun digest(algorithm: String): ByteString {
        val messageDigest = MessageDigest.getInstance(algorithm)
        val segmentCount = segments.size
        var i = 0
        var segmentOffset = 0
        while (i < segmentCount) {
            val segmentPos = directory[segmentCount + i]
            
            val segmentEnd = directory[i]
            val length = segmentEnd - segmentOffset

            messageDigest.update(segments[i], segmentPos, length)
            i++
            segmentOffset = segmentEnd
        }
        val digestBytes = messageDigest.digest()
        return ByteString(digestBytes)
    }

    override fun hex() = toByteString().hex()

    override fun toAsciiLowercase() = toByteString().toAsciiLowercase()

    override fun toByteArray() = copyBytes()

    /**
     * The result is cached in hash, and 0 means not yet computed, so content that hashes to 0 is
     * recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hash
        if (result != 0) return result

        result = 1
        var segmentOffset = 0

        for (i in 0 until segments.size) {
            val segmentPos = directory[segments.size + i]
            val segmentEnd = directory[i]
            
            // limit is the end index inside the array: the segment's used length plus its start
            // position.
            val limit = segmentEnd - segmentOffset + segmentPos

            for (j in segmentPos until limit) {
                // Folds like a flat array would: start at 1, then multiply by 31 and add each
                // signed byte.
                result = 31 * result + segments[i][j]
            }
            segmentOffset = segmentEnd
        }

        hash = result
        return result
    }

    override fun equals(other: Any?): Boolean {
        return if (other === this) {
            true
        } else if (other is ByteString) {
            // The size check is needed because rangeEquals only checks this string's bounds;
            // without it, a longer other would match on a prefix.
            if (other.size == size && rangeEquals(0, other, 0, size)) {
                true
            } else{
            false            
        }
    } else {
            false
     }
    }

    override fun toString() = toByteString().toString()

    /**
     * base64, hex, toAsciiLowercase and toString all go through this flat copy.
     */
    fun toByteString(): ByteString = ByteString(copyBytes())

}
