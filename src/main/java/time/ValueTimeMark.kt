/*
 * A time mark holding a nanosecond reading. Saturated readings are treated as infinite; other
 * pairs are passed to SaturatedMath.
 */
package time

import core.TimeMarks
import math.SaturatedMath

/**
 * A [TimeMark] backed by a [Long] `reading` of the [MonotonicTimeSource], in nanoseconds.
 */
@JvmInline
public value class ValueTimeMark(public val reading: Long) : TimeMark {
    override fun elapsedNow(): Duration {
        val now = MonotonicTimeSource.read()
        // A saturated reading (Long.MIN_VALUE or Long.MAX_VALUE) stands for an infinite mark
        if ((1L or (reading - 1L)) == Long.MAX_VALUE) {
            return -SaturatedMath.infiniteDuration(reading)
        }
        return SaturatedMath.finiteDifference(now, reading, DurationUnit.NANOSECONDS)
    }

    override fun minus(other: TimeMark): Duration {
        // Marks of any other type raise IllegalArgumentException.
        require(other is ValueTimeMark) { "Subtracting or comparing time marks from different time sources is not possible: $this and $other" }
        val otherReading = other.reading
        // When the other mark is infinite, equal readings such as two Long.MAX_VALUE marks give
        // zero instead of an infinite difference.
        return if (((otherReading - 1L) or 1L) == Long.MAX_VALUE) {
            if (reading == otherReading) Duration.ZERO else -SaturatedMath.infiniteDuration(otherReading)
        } else if ((1L or (reading - 1L)) == Long.MAX_VALUE) {
            SaturatedMath.infiniteDuration(reading)
        } else {
            // The order is this reading minus the other.
            SaturatedMath.finiteDifference(reading, otherReading, DurationUnit.NANOSECONDS)
        }
    }

    override operator fun compareTo(other: TimeMark): Int = TimeMarks.compare(this, other)
}
