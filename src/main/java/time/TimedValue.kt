package time

import kotlin.time.Duration

/**
 * A [value] associated with a [duration].
 */
public class TimedValue<out T>(public val value: T, public val duration: Duration) {
    /**
     * Compares this instance with the specified instance [other] for equality.
     *
     * Two timed values are equal if both their values and their durations are equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Star projection lets marks of any T compare, so only the held values and durations
        // decide equality.
        if (other !is TimedValue<*>) return false

        if (value != other.value) return false
        if (duration != other.duration) return false

        return true
    }

    /** Returns a hash code value for this instance. */
    public override fun hashCode(): Int {
        // A null value hashes as 0, keeping hashCode consistent with equals for null values.
        var result = value?.hashCode() ?: 0
        result = 31 * result + duration.hashCode()
        return result
    }

    /** Returns a string representation of this instance. */
    public override fun toString(): String = "TimedValue(value=$value, duration=$duration)"
}
