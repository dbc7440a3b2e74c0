/*
 * Wraps a channel operation result so that equality, hash and text follow the wrapped value, and
 * closed results print as they are.
 */
package app.channels

class ChannelResultValue(@JvmField val value: Any?) {
    override fun equals(other: Any?): Boolean = other is ChannelResultValue && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = if (value is ClosedValue) value.toString() else "Value($value)"

    companion object {
        @JvmField
        val failed = ResultBase()
    }
}
