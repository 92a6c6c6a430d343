package duration

/**
 * For example, 5 ms becomes (5 shl 1) + 1 = 11 before going to Duration.fromRawValue.
 */
public fun durationFromMillis(millis: Long): Long = rawMillisDuration(millis)

/** Encodes a millisecond value, marking it by setting the low bit. */
private fun rawMillisDuration(rawMillis: Long): Long = Duration.fromRawValue((rawMillis shl 1) + 1)

/** Encodes a nanosecond value, marking it by leaving the low bit clear. */
private fun rawNanosDuration(rawNanos: Long): Long = Duration.fromRawValue(rawNanos shl 1)

/**
 * An Int in seconds or a smaller unit fits in Long as nanoseconds; larger units go through the
 * Long path.
 */
fun durationOfInt(value: Int, unit: DurationUnit): Long =
    if (unit <= DurationUnit.SECONDS) rawNanosDuration(convertChecked(value.toLong(), unit, DurationUnit.NANOSECONDS))
    else durationOfLong(value.toLong(), unit)

/** Stores the value in nanoseconds when it fits, otherwise in clamped milliseconds. */
fun durationOfLong(value: Long, unit: DurationUnit): Long {
    val maxMillisInUnit = convertChecked(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    return if (value in -maxMillisInUnit..maxMillisInUnit) {
        rawNanosDuration(convertChecked(value, unit, DurationUnit.NANOSECONDS))
    } else {
        // The clamp keeps (millis shl 1) + 1 within Long range.
        rawMillisDuration(
            convert(value, unit, DurationUnit.MILLISECONDS)
                .coerceIn(-4611686018427387903L, 4611686018427387903L)
        )
    }
}
