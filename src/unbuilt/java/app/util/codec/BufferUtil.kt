/*
 * Reads lines and matches option prefixes directly against an okio Buffer's segment chain, using
 * okio internals that the file-level suppression makes reachable. readUtf8Line consumes one line,
 * given the index of a newline byte that the caller has already found. select walks the options
 * trie alongside the segments without consuming any bytes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.codec

import okio.Buffer
import okio.Options
import okio.Segment

object BufferUtil {
    /**
     * UTF-8 bytes of the sixteen lowercase hex digits, indexed by a value from 0 to 15.
     */
    val hexDigitBytes = "0123456789abcdef".toByteArray(charset = Charsets.UTF_8)

    fun readUtf8Line(buffer: Buffer, newline: Long): String {
        // A newline at index 0 has no byte before it, so the carriage-return check is skipped. For
        // "ab\r\n" with newline 3, lineEnd is 2, "ab" is read, and two bytes are skipped.
        if (newline > 0L) {
            val lineEnd = newline - 1L
            // A carriage return before the newline is part of the line terminator.
            if (buffer[lineEnd] == 13.toByte()) {
                val line = buffer.readString(lineEnd, Charsets.UTF_8)
                buffer.skip(2L)
                return line
            }
        }
        val line = buffer.readString(newline, Charsets.UTF_8)
        buffer.skip(1L)
        return line
    }

    fun select(buffer: Buffer, options: Options, selectTruncated: Boolean): Int {
        val head = buffer.head
        // An empty buffer matches nothing, but with selectTruncated set, more data could still
        // complete an option, so the result is -2.
        if (head == null) {
            if (!selectTruncated) {
                return -1
            }
            return -2
        }
        var pos = head.pos
        var limit = head.limit
        var data = head.data
        var segment: Segment? = head
        var prefixIndex = -1
        var triePos = 0
        loop@ while (true) {
            val trie = options.trie
            // Each trie node starts with two ints: a scan or select count, and the index of an
            // option that ends at this node, or -1.
            val scanOrSelect = trie[triePos]
            val possiblePrefixIndex = trie[triePos + 1]
            triePos += 2
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex
            }
            if (segment == null) {
                break
            }
            var nextStep: Int
            var nextPos: Int
            if (scanOrSelect < 0) {
                // Scan: a run of bytes that must all match.
                val trieLimit = triePos + scanOrSelect * -1
                while (true) {
                    nextPos = pos + 1
                    val value = data[pos].toInt() and 0xff
                    val nextTriePos = triePos + 1
                    if (value != trie[triePos]) {
                        return prefixIndex
                    }
                    val scanComplete = nextTriePos == trieLimit
                    // The segment list is circular, so coming back to head means the data is
                    // exhausted. Mid-scan this ends the walk; otherwise segment becomes null, and
                    // the next pass records any prefix and then stops.
                    if (nextPos == limit) {
                        segment = segment!!.next!!
                        nextPos = segment.pos
                        limit = segment.limit
                        data = segment.data
                        if (segment === head) {
                            if (!scanComplete) {
                                break@loop
                            }
                            segment = null
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTriePos]
                        break
                    }
                    pos = nextPos
                    triePos = nextTriePos
                }
            } else {
                // Select: the next byte picks one of several branches.
                nextPos = pos + 1
                val value = data[pos].toInt() and 0xff
                // A positive count n means n candidate byte values follow, each paired with its
                // next step n positions later.
                val selectLimit = triePos + scanOrSelect
                while (true) {
                    if (triePos == selectLimit) {
                        return prefixIndex
                    }
                    if (value == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect]
                        if (nextPos == limit) {
                            segment = segment!!.next!!
                            nextPos = segment.pos
                            limit = segment.limit
                            data = segment.data
                            if (segment === head) {
                                segment = null
                            }
                        }
                        break
                    }
                    triePos++
                }
            }
            // A non-negative step is a completed option index; a negative step is the negated trie
            // position of the next node.
            if (nextStep >= 0) {
                return nextStep
            }
            triePos = -nextStep
            pos = nextPos
        }
        if (selectTruncated) {
            return -2
        }
        return prefixIndex
    }
}
