package bytestream

import okio.Buffer
import okio.Source
import okio.Timeout

/** A source read through a buffer: [buffer] holds bytes pulled from [source] until they are read. */
class BufferedByteSource(@JvmField val source: Source) : Source {
    @JvmField val buffer = Buffer()
    @JvmField var closed = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        check(!closed) { "closed" }
        if (buffer.size == 0L && source.read(buffer, 8192L) == -1L) return -1L
        return buffer.read(sink, minOf(byteCount, buffer.size))
    }

    override fun timeout(): Timeout = source.timeout()

    override fun close() {
        if (closed) return
        closed = true
        source.close()
        buffer.clear()
    }
}
