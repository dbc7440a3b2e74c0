package bytestrings

/** Two byte sequences joined without copying. */
class RopeBytes(val left: ByteSeq, val right: ByteSeq) : ByteSeq {
    val totalLength: Int = left.size() + right.size()
    val treeDepth: Int = maxOf((left as? RopeBytes)?.treeDepth ?: 0, (right as? RopeBytes)?.treeDepth ?: 0) + 1

    override fun size(): Int = totalLength

    override fun isBalanced(): Boolean = totalLength >= depthLengths[treeDepth]

    companion object {
        /** The least length a balanced rope of each depth has: Fibonacci numbers, then Int.MAX_VALUE. */
        @JvmField
        val depthLengths: IntArray = run {
            val lengths = ArrayList<Int>()
            var a = 1
            var b = 1
            while (b > 0) {
                lengths.add(b)
                val next = a + b
                a = b
                b = next
            }
            lengths.add(Int.MAX_VALUE)
            lengths.toIntArray()
        }
    }
}
