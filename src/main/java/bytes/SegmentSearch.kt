package bytes

import io.SegmentedByteString

/**
 * Return the index of [value], or one's complement of the index where it would be inserted. The
 * fromIndex is inclusive, and the toIndex is exclusive.
 */
internal fun IntArray.binarySearch(
  value: Int,
  fromIndex: Int,
  toIndex: Int,
): Int {
  var left = fromIndex
  var right = toIndex - 1
  while (left <= right) {
    // ushr keeps the midpoint correct even if left + right overflows Int.
    val mid = (left + right).ushr(1)
    val midVal = this[mid]

    if (midVal < value) {
      left = mid + 1
    } else if (midVal > value) {
      right = mid - 1
    } else {
      return mid // Key found
    }
  }
  // Searching 5 in [2, 4, 6] gives -3, insertion point 2.
  return -(left + 1) // Key not found
}

/**
 * Searches the directory of this segmented byte string for [value] + 1.
 *
 * @return the index of the found entry, or the insertion point if there is none.
 */
internal fun SegmentedByteString.segment(value: Int): Int {
  val index =
    directory.binarySearch(
      value = value + 1,
      fromIndex = 0,
      toIndex = segments.size,
    )
  // inv() turns -(p + 1) back into p, the first entry greater than value + 1.
  return if (index < 0) index.inv() else index
}
