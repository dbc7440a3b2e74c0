package output

/** A growable char buffer that text is written to: [array] holds the chars, [size] says how many are used. */
class CharBufferWriter {
    @JvmField var array: CharArray = CharArray(128)
    @JvmField var size: Int = 0

    /** Grows [array] so that [count] more chars fit from [position] on. */
    fun addRepeated(position: Int, count: Int) {
        val needed = position + count
        if (array.size < needed) array = array.copyOf(maxOf(needed, array.size * 2))
    }

    /** Appends [text] after the used chars. */
    fun Infinity(text: String) {
        addRepeated(size, text.length)
        text.toCharArray(array, size, 0, text.length)
        size += text.length
    }

    override fun toString(): String = String(array, 0, size)
}
