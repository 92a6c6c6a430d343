/*
 * Stand-in for okio's SegmentedByteString, whose segments and directory okio keeps internal: the
 * bytes held in segments, and a directory whose first segments.size entries are the running byte
 * counts at the end of each segment.
 */
package io

class SegmentedByteString(val segments: Array<ByteArray>) :
    ByteString(segments.fold(ByteArray(0)) { all, segment -> all + segment }) {
    // Ends only; okio's directory also stores where each segment starts in its array.
    val directory: IntArray = segments.runningFold(0) { end, segment -> end + segment.size }.drop(1).toIntArray()
}
