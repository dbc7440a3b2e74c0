package bitmap

/** Reads an image header byte by byte. */
interface ByteReader {
    @Throws(EndOfStreamException::class)
    fun readUnsignedByte(): Short

    @Throws(EndOfStreamException::class)
    fun readUnsignedShort(): Int

    fun read(length: Int, bytes: ByteArray): Int

    fun skip(count: Long): Long
}
