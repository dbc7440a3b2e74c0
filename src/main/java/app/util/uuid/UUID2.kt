/*
 * Holds a 128-bit identifier as two longs. Instances order by the high half and then the low half,
 * are equal when both halves match, and print as 36 characters in dash-separated groups of 8, 4,
 * 4, 4 and 12.
 */
package app.util.uuid

import support.AdBlocker
import textformat.AdSizeMapper
import java.io.Serializable

class UUID2(@JvmField val mostSigBits: Long, @JvmField val leastSigBits: Long) : Comparable<UUID2>, Serializable {

    override fun compareTo(other: UUID2): Int {
        return if (mostSigBits != other.mostSigBits) {
            // Unsigned comparison ranks a half of -1 (all bits set) above 1, unlike signed Long
            // ordering.
            java.lang.Long.compareUnsigned(mostSigBits, other.mostSigBits)
        } else java.lang.Long.compareUnsigned(leastSigBits, other.leastSigBits)
    }

    override fun toString(): String {
        // Five dash-separated groups written into a 36-byte buffer
        return ByteArray(36).apply {
            AdSizeMapper.writeDigits(mostSigBits, this, 0, 0, 4)
            this[8] = '-'.code.toByte()
            AdSizeMapper.writeDigits(mostSigBits, this, 9, 4, 6)
            this[13] = '-'.code.toByte()
            AdSizeMapper.writeDigits(mostSigBits, this, 14, 6, 8)
            this[18] = '-'.code.toByte()
            AdSizeMapper.writeDigits(leastSigBits, this, 19, 0, 2)
            this[23] = '-'.code.toByte()
            AdSizeMapper.writeDigits(leastSigBits, this, 24, 2, 8)
        }.decodeToString()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is UUID2 && mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits
    }

    override fun hashCode(): Int {
        // XOR of the halves means swapped or identical halves collide; UUID2(5, 5) and UUID2(7, 7)
        // both hash to 0.
        return (mostSigBits xor leastSigBits).hashCode()
    }

    companion object {
        @JvmField
        val NIL = UUID2(0, 0)
        @JvmField
        val pool = AdBlocker(10)
    }
}
