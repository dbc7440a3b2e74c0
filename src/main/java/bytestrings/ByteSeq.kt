package bytestrings

/** An immutable sequence of bytes, flat or a rope of two halves. */
interface ByteSeq {
    fun size(): Int

    /** True when the tree is shallow enough for its length, so it needs no rebalancing. */
    fun isBalanced(): Boolean
}
