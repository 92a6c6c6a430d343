/*
 * Stand-in for kotlin.time's Duration internals (kept internal in the standard library): a duration
 * is held as one raw Long, nanoseconds or milliseconds shifted left by one, the low bit telling
 * which.
 */
package duration

class Duration private constructor() {
    companion object {
        /** The raw value is the duration itself. */
        fun fromRawValue(rawValue: Long): Long = rawValue
    }
}
