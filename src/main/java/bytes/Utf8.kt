package bytes

import io.Buffer
import io.ByteString

/**
 * Returns the number of UTF-16 chars taken by the first [codePointCount] code points of this UTF-8
 * data, or -1 if before that it meets malformed input, U+FFFD or a control character other than
 * a line feed or carriage return.
 */
internal fun ByteArray.utf8CharCount(codePointCount: Int): Int {
  // The count is checked before each new code point is taken, so bytes after the requested code
  // points never cause -1. Zero returns 0 at once; a negative count scans the whole input.
  var codePointsCounted = 0
  var charCount = 0
  var i = 0
  val limit = size
  while (i < limit) {
    val b0 = this[i].toInt()
    when {
      b0 >= 0 -> {
        // 0xxxxxxx.
        if (codePointsCounted == codePointCount) {
          return charCount
        }
        codePointsCounted++
        when (b0) {
          '\n'.code, '\r'.code -> {
            // Line breaks are allowed.
          }
          in 0..0x001f, in 0x007f..0x009f, '\ufffd'.code -> {
            // Control character or replacement character.
            return -1
          }
        }
        charCount += if (b0 < 0x10000) 1 else 2
        // Then consume any run of following ASCII bytes without going back through the outer when.
        i++
        while (i < limit && this[i] >= 0) {
          // 0xxxxxxx.
          val b = this[i].toInt()
          i++
          if (codePointsCounted == codePointCount) {
            return charCount
          }
          codePointsCounted++
          when (b) {
            '\n'.code, '\r'.code -> {
              // Line breaks are allowed.
            }
            in 0..0x001f, in 0x007f..0x009f, '\ufffd'.code -> {
              // Control character or replacement character.
              return -1
            }
          }
          charCount += if (b < 0x10000) 1 else 2
        }
      }
      // Bytes are signed, so a 110xxxxx lead shifted right by 5 gives -2.
      b0 shr 5 == -2 -> {
        // 110xxxxx
        if (limit <= i + 1) {
          // A truncated sequence counts as malformed only if another code point was still wanted.
          if (codePointsCounted == codePointCount) {
            return charCount
          }
          return -1
        }
        val b1 = this[i + 1].toInt()
        // b1 is not a continuation byte.
        if (b1 and 0xc0 != 0x80) {
          if (codePointsCounted == codePointCount) {
            return charCount
          }
          return -1
        }
        // The xor clears the sign-extended and marker bits: bytes C3 A9 give 0xE9.
        val codePoint = b1 xor 0xf80 xor (b0 shl 6)
        // Reject overlong encodings.
        if (codePoint < 0x80) {
          if (codePointsCounted == codePointCount) {
            return charCount
          }
          return -1
        }
        if (codePointsCounted == codePointCount) {
          return charCount
        }
        codePointsCounted++
        when (codePoint) {
          '\n'.code, '\r'.code -> {
            // Line breaks are allowed.
          }
          in 0..0x001f, in 0x007f..0x009f, '\ufffd'.code -> {
            // Control character or replacement character.
            return -1
          }
        }
        charCount += if (codePoint < 0x10000) 1 else 2
        i += 2
      }
      b0 shr 4 == -2 -> {
        // 1110xxxx
        if (limit <= i + 2) {
          if (codePointsCounted == codePointCount) {
            return charCount
          }
          return -1
        }
        val b1 = this[i + 1].toInt()
        // b1 is not a continuation byte.
        if (b1 and 0xc0 != 0x80) {
          if (codePointsCounted == codePointCount) {
            return charCount
          }
          return -1
        }
        val b2 = this[i + 2].toInt()
        // b2 is not a continuation byte.
        if (b2 and 0xc0 != 0x80) {
          if (codePointsCounted == codePointCount) {
            return charCount
          }
          return -1
        }
        // Same as above for three bytes; surrogate values are then rejected because UTF-8 must not
        // encode them.
        val codePoint = b2 xor 0xfffe1f80.toInt() xor (b1 shl 6) xor (b0 shl 12)

        // Reject overlong encodings.
        if (codePoint < 0x800) {
          if (codePointsCounted == codePointCount) {
            return charCount
          }
          return -1
        }
        // Reject encoded surrogates.
        if (codePoint in Char.MIN_SURROGATE.code..Char.MAX_SURROGATE.code) {
          if (codePointsCounted == codePointCount) {
            return charCount
          }
          return -1
        }

        if (codePointsCounted == codePointCount) {
          return charCount
        }
        codePointsCounted++

        when (codePoint) {
          '\n'.code, '\r'.code -> {
            // Line breaks are allowed.
          }
          in 0..0x001f, in 0x007f..0x009f, '\ufffd'.code -> {
            // Control character or replacement character.
            return -1
          }
        }

        charCount += if (codePoint < 0x10000) 1 else 2
        i += 3
      }
      b0 shr 3 == -2 -> {
        // 11110xxx
        if (limit <= i + 3) {
          if (codePointsCounted == codePointCount) {
            return charCount
          }
          return -1
        }
        val b1 = this[i + 1].toInt()
        // b1 is not a continuation byte.
        if (b1 and 0xc0 != 0x80) {
          if (codePointsCounted == codePointCount) {
            return charCount
          }
          return -1
        }
        val b2 = this[i + 2].toInt()
        // b2 is not a continuation byte.
        if (b2 and 0xc0 != 0x80) {
          if (codePointsCounted == codePointCount) {
            return charCount
          }
          return -1
        }

        val b3 = this[i + 3].toInt()
        // b3 is not a continuation byte.
        if (b3 and 0xc0 != 0x80) {
          if (codePointsCounted == codePointCount) {
            return charCount
          }
          return -1
        }

        val codePoint = b3 xor 0x381f80 xor (b2 shl 6) xor (b1 shl 12) xor (b0 shl 18)

        // Values above 0x10ffff are not code points.
        if (codePoint > 0x10ffff) {
          if (codePointsCounted == codePointCount) {
            return charCount
          }
          return -1
        }
        // Reject encoded surrogates.
        if (codePoint in Char.MIN_SURROGATE.code..Char.MAX_SURROGATE.code) {
          if (codePointsCounted == codePointCount) {
            return charCount
          }
          return -1
        }
        // Reject forms that don't use a surrogate pair.
        if (codePoint < 0x10000) {
          if (codePointsCounted == codePointCount) {
            return charCount
          }
          return -1
        }
        if (codePointsCounted == codePointCount) {
          return charCount
        }
        codePointsCounted++

        when (codePoint) {
          '\n'.code, '\r'.code -> {
            // Line breaks are allowed.
          }
          in 0..0x001f, in 0x007f..0x009f, '\ufffd'.code -> {
            // Control character or replacement character.
            return -1
          }
        }

        // Code points from 0x10000 up take a surrogate pair, so two chars.
        charCount += if (codePoint < 0x10000) 1 else 2
        i += 4
      }
      else -> {
        // A stray continuation byte or a lead byte of 11111xxx.
        if (codePointsCounted == codePointCount) {
          return charCount
        }
        return -1
      }
    }
  }
  // Input ran out before codePointCount was reached: all code points were counted.
  return charCount
}

/** Writes this byte string's data from [beginIndex] up to [endIndex] to [buffer]. */
internal fun ByteString.commonWrite(
  buffer: Buffer,
  beginIndex: Int,
  endIndex: Int,
) {
  buffer.write(data, beginIndex, endIndex - beginIndex)
}

/** Returns the value of this hex digit. */
internal fun Char.hexDigitValue(): Int {
  // Upper and lower case are both accepted; anything else throws.
  return when (this) {
    in '0'..'9' -> this - '0'
    in 'a'..'f' -> this - 'a' + 10
    in 'A'..'F' -> this - 'A' + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $this")
  }
}

/**
 * Lower case, indexed by nibble value.
 */
internal val HEX_DIGITS = charArrayOf(
  '0', '1', '2', '3', '4', '5', '6', '7',
  '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',
)
