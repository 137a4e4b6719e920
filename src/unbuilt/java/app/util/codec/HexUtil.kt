/*
 * Converts hex digits to values and finds which segment of an okio SegmentedByteString holds a
 * given byte position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.codec

import okio.SegmentedByteString

object HexUtil {
    val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    fun hexDigitToInt(digit: Char): Int {
        if (digit in '0'..'9') {
            return digit.code - 48
        }
        if (digit in 'a'..'f') {
            // 'a' is code 97, so 97 - 87 gives 10; 'A' is 65, and 65 - 55 also gives 10.
            return digit.code - 87
        }
        if (digit in 'A'..'F') {
            return digit.code - 55
        }
        throw IllegalArgumentException("Unexpected hex digit: " + digit)
    }

    fun segmentIndexAt(byteString: SegmentedByteString, pos: Int): Int {
        // With segment end offsets 4 and 9 in directory, pos 4 searches for 5 and lands at index
        // 1, the segment whose bytes begin at 4.
        val searchValue = pos + 1
        val segmentCount = byteString.segments.size
        val directory = byteString.directory
        var low = 0
        var high = segmentCount - 1
        while (low <= high) {
            val mid = (low + high).ushr(1)
            if (directory[mid] < searchValue) {
                low = mid + 1
            } else if (directory[mid] > searchValue) {
                high = mid - 1
            } else {
                return mid
            }
        }

        // No exact match: the insertion point is the segment that holds pos.
        return low
    }
}
