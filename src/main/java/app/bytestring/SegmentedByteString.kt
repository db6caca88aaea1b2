/*
 * Presents a byte string held as several array slices, without joining them into one array. Each
 * operation walks the segments in order and uses the directory to turn a logical index into a
 * segment and a position in that segment's array. Text, base64, toString and the transformed form
 * first join everything through toByteArray. Comparison, hashing, digest and writeTo read the
 * slices where they lie. The hash is cached in the inherited hash field.
 */
package app.bytestring

import androidx.fragment.app.x0_2
import bytes.arrayRangeEquals
import bytes.checkOffsetAndCount
import java.nio.charset.Charset
import java.security.MessageDigest

// The directory holds each segment's cumulative end offset, followed by each segment's start position in its array.
internal class SegmentedByteString(
    @Transient internal val segments: Array<ByteArray>,
    @Transient internal val directory: IntArray,
) : ByteString(ByteString.EMPTY.data) {

    /**
     * The total length is the last cumulative end offset. For example, slices of 3 and 4 bytes
     * give a directory of [3, 7, p0, p1] and a size of 7.
     */
    override val size: Int
        get() = directory[segments.size - 1]

    override fun transformed(): ByteString = ByteString(toByteArray()).transformed()

    override fun base64(): String = ByteString(toByteArray()).base64()

    override fun utf8(): String = throw NullPointerException()

    override fun string(charset: Charset): String = String(ByteString(toByteArray()).data, charset)

    /**
     * Returns a new joined copy on each call, not shared storage.
     */
    override fun internalArray(): ByteArray = toByteArray()

    override fun getByte(index: Int): Byte {
        checkOffsetAndCount(size.toLong(), index.toLong(), 1L)
        val segment = x0_2.n(this, index)
        // Example with directory [3, 7, 5, 0] and index 4, which lies in segment 1: the segment
        // offset is directory[0] = 3, and the array position is 4 - 3 + directory[3] = 1, so the
        // byte is segments[1][1].
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = index - segmentOffset + directory[segments.size + segment]
        return segments[segment][segmentPos]
    }

    override fun rangeEquals(
        offset: Int,
        otherOffset: Int,
        byteCount: Int,
        other: ByteArray,
    ): Boolean {
        // An out-of-range request on either side returns false instead of throwing. A zero
        // byteCount with valid offsets returns true without reading any segment.
        if (offset < 0 || offset > size - byteCount ||
                otherOffset < 0 ||
                otherOffset > other.size - byteCount) {
            return false
        }

        var s = otherOffset
        var position = offset
        val limit = offset + byteCount
        var index = x0_2.n(this, offset)
        while (position < limit) {
            val segmentOffset = if (index == 0) 0 else directory[index - 1]
            val nextOffset = directory[index]
            val segmentSize = nextOffset - segmentOffset
            val segmentPos = directory[segments.size + index]
            // count stops at the requested end or at this segment's end, whichever comes first.
            // For example, offset 2 and byteCount 4 with ends [3, 7]: the first pass compares 1
            // byte from segment 0, and the second compares 3 bytes from segment 1.
            val count = minOf(limit, segmentSize + segmentOffset) - position
            val arrayOffset = position - segmentOffset + segmentPos

            if (!arrayRangeEquals(arrayOffset, s, count, segments[index], other)) {
                return false
            }
            s += count
            position += count
            index++
        }
        return true
    }

    override fun rangeEquals(
        other: ByteString,
        byteCount: Int,
    ): Boolean {
        // Only this string's length is checked here. equals compares the sizes first, so there the
        // other string has at least byteCount bytes.
        if (size - byteCount < 0) {
            return false
        }

        var s = 0
        var position = 0
        val limit = byteCount
        var index = x0_2.n(this, 0)
        while (position < limit) {
            val segmentOffset = if (index == 0) 0 else directory[index - 1]
            val nextOffset = directory[index]
            val segmentSize = nextOffset - segmentOffset
            val segmentPos = directory[segments.size + index]
            val count = minOf(limit, segmentSize + segmentOffset) - position
            val arrayOffset = position - segmentOffset + segmentPos

            // The roles are the reverse of the array overload: other is asked whether its bytes
            // from s match this segment's slice.
            if (!other.rangeEquals(s, arrayOffset, count, segments[index])) {
                return false
            }
            s += count
            position += count
            index++
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return (other is ByteString) &&
                other.size == size &&
                rangeEquals(other, size)
    }

    override fun hashCode(): Int {
        // A cached value of 0 counts as not yet computed, so content whose hash is 0 is hashed
        // again on every call.
        var result = hash
        if (result != 0) return result
        var position = 0
        var s = 1
        for (index in segments.indices) {
            val segment = segments[index]
            val segmentOffset = directory[segments.size + index]
            val segmentSize = directory[index] - position
            var i = segmentOffset
            val limit = segmentOffset + segmentSize
            while (i < limit) {
                // Because the running value carries across segment boundaries, equal content gives
                // the same hash however it is split. For example, bytes [1, 2] give (1*31 + 1)*31
                // + 2 = 994.
                s = s * 31 + segment[i]
                i++
            }
            position += segmentSize
        }
        hash = s
        return s
    }

    override fun toString(): String = ByteString(toByteArray()).toString()

    fun toByteArray(): ByteArray {
        val result = ByteArray(size)
        var position = 0
        run {
            var index = 0
            val limit = segments.size
            var offset = 0
            while (index < limit) {
                // Unlike getByte, this walk keeps the previous end offset in offset instead of
                // reading directory[index - 1].
                val segmentOffset = directory[limit + index]
                val nextOffset = directory[index]
                val segmentSize = nextOffset - offset

                segments[index].copyInto(
                    destination = result,
                    destinationOffset = position,
                    startIndex = segmentOffset,
                    endIndex = segmentOffset + segmentSize,
                )

                position += segmentSize
                offset = nextOffset
                index++
            }
        }
        return result
    }

    override fun digest(algorithm: String): ByteString {
        val messageDigest = MessageDigest.getInstance(algorithm)
        var offset = 0
        val limit = segments.size
        var start = 0
        while (offset < limit) {
            val segmentOffset = directory[limit + offset]
            val nextOffset = directory[offset]
            val segmentSize = nextOffset - start
            // Each slice is fed to the digest in order, so the result equals a digest of the
            // joined bytes without building them.
            messageDigest.update(segments[offset], segmentOffset, segmentSize)
            start = nextOffset
            offset++
        }
        return ByteString(messageDigest.digest())
    }

    override fun writeTo(
        buffer: Buffer,
        byteCount: Int,
    ) {
        // Writes the first byteCount bytes, starting at logical offset 0.
        var position = 0
        val endByteCount = position + byteCount
        var s = x0_2.n(this, 0)
        while (position < endByteCount) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val nextOffset = directory[s]
            val segmentSize = nextOffset - segmentOffset
            val segmentPos = directory[segments.size + s]
            val bytesInThisSegment = minOf(endByteCount, segmentSize + segmentOffset) - position
            val segmentArrayPos = position - segmentOffset + segmentPos
            // The new segment refers to this string's arrays instead of copying them, and is
            // marked shared.
            val newSegment =
                Segment(
                    data = segments[s],
                    pos = segmentArrayPos,
                    limit = segmentArrayPos + bytesInThisSegment,
                    shared = true,
                )
            val head = buffer.head
            // An empty buffer receives the segment as a one-element circular list that points to
            // itself. Otherwise the segment is handed to push on head.prev.
            if (head == null) {
                newSegment.prev = newSegment
                newSegment.next = newSegment.prev
                buffer.head = newSegment.next
            } else {
                head.prev!!.push(newSegment)
            }
            position += bytesInThisSegment
            s++
        }
        // The buffer's size grows once, by the full byteCount, after all segments are linked.
        buffer.size += byteCount.toLong()
    }
}
