/*
 * Marks a closed channel result that carries an optional cause; equality and hash follow that
 * cause.
 */
package app.channels

class ClosedValue(
    @JvmField val cause: Throwable?
) : ResultBase() {
    override fun equals(other: Any?): Boolean = other is ClosedValue && cause == other.cause
    override fun hashCode(): Int = cause.hashCode()
    override fun toString(): String = "Closed($cause)"
}
