/*
 * Converts a Long duration between units by calling the target unit's timeUnit.convert with the
 * value and the source unit's timeUnit.
 */
package duration

internal fun convert(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.timeUnit.convert(sourceDuration, sourceUnit.timeUnit)
}

internal fun convertChecked(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.timeUnit.convert(sourceDuration, sourceUnit.timeUnit)
}
