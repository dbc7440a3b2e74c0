/*
 * Adapts three byte sources to the InputStream API: a ByteBuffer slice, an okio Buffer read
 * directly, or a BufferedByteSource whose buffer is refilled from its underlying source in chunks
 * of up to 8192 bytes. The mode in a is fixed at construction, and every override switches on it
 * to cast b to the matching type. Only the ByteBuffer mode supports mark and reset.
 */
package com.google.protobuf

import okio.Buffer
import bytestream.BufferedByteSource
import okio.Source
import bytestream.Checks
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.InvalidMarkException
import kotlin.math.min

/**
 * [InputStream] over one of three sources; [a] selects the kind of [b]:
 * a [ByteBuffer], a [Buffer] or a [BufferedByteSource].
 */
class l1 : InputStream {
  /**
   * Mode code compared against BUFFER, SOURCE and BUFFER_SOURCE; a mode that does not match the
   * actual type of b makes the casts below throw ClassCastException.
   */
  @JvmField val a: Int
  @JvmField val b: Any

  /**
   * Initialize an [InputStream] from a [Buffer] or a [BufferedByteSource], as given by [mode].
   */
  constructor(source: Source, mode: Int) {
    this.a = mode
    this.b = source
  }

  /**
   * Initialize an [InputStream] from a slice of the [ByteBuffer] held by [byteString].
   */
  constructor(byteString: m1_2) {
    this.a = BUFFER
    // Slicing gives this stream its own position and limit, so reading does not move the position
    // of the buffer held by byteString.
    this.b = byteString.a.slice()
  }


  /** InputStream override */
  override fun read(): Int {
    return when (a) {
      BUFFER -> {
        val byteBuffer = b as ByteBuffer
        if (!byteBuffer.hasRemaining()) {
          -1
        } else {
          // Masking maps a signed byte into 0..255, for example byte -1 becomes 255, so -1 is
          // returned only at end of stream.
          byteBuffer.get().toInt() and 0xFF
        }
      }

      SOURCE -> {
        val buffer = b as Buffer
        if (buffer.size > 0L) buffer.readByte().toInt() and 0xFF else -1
      }

      else -> {
        val bufferedSource = b as BufferedByteSource
        val buffer: Buffer = bufferedSource.buffer
        if (bufferedSource.closed) {
          throw IOException("closed")
        }
        // Refills only when the buffer is empty; a refill result of -1 from the underlying source
        // means end of stream.
        if (buffer.size == 0L && bufferedSource.source.read(buffer, 8192L) == -1L) {
          -1
        } else buffer.readByte().toInt() and 0xFF
      }
    }
  }

  override fun read(b: ByteArray, off: Int, len: Int): Int {
    return when (a) {
      BUFFER -> {
        val byteBuffer = this.b as ByteBuffer
        if (!byteBuffer.hasRemaining()) {
          -1
        } else {
          // Copies at most what remains: with len 100 and 30 bytes remaining, 30 bytes are copied
          // and 30 is returned.
          val length: Int = min(len, byteBuffer.remaining())
          byteBuffer[b, off, length]
          length
        }
      }

      SOURCE -> (this.b as Buffer).read(b, off, len)
      else -> bufferedSource_read_array(b, off, len, this.b as BufferedByteSource)
    }
  }

  override fun close() {
    when (a) {
      // Closing a plain Buffer does nothing, so its unread bytes stay readable through the Buffer
      // itself.
      SOURCE -> {}
      BUFFER_SOURCE -> (b as BufferedByteSource).close()
      else -> super.close()
    }
  }

  override fun mark(readLimit: Int) {
    when (a) {
      // The ByteBuffer mark ignores readLimit; it stays valid until reset or until the position
      // moves below it.
      BUFFER -> (b as ByteBuffer).mark()
      else -> super.mark(readLimit)
    }
  }

  override fun available(): Int {
    return when (a) {
      BUFFER -> (b as ByteBuffer).remaining()
      // Clamps large sizes: a Buffer holding 3_000_000_000 bytes reports 2147483647.
      SOURCE -> min((b as Buffer).size, Int.MAX_VALUE.toLong()).toInt()
      else -> bufferedSource_available(b as BufferedByteSource)
    }
  }

  override fun markSupported(): Boolean {
    return when (a) {
      BUFFER -> true
      else -> super.markSupported()
    }
  }

  override fun reset() {
    when (a) {
      BUFFER -> {
        try {
          (b as ByteBuffer).reset()
        } catch (e: InvalidMarkException) {
          // A reset with no mark set raises InvalidMarkException, rewrapped so callers see the
          // IOException that InputStream.reset declares.
          throw IOException(e)
        }
      }
      else -> super.reset()
    }
  }

  open override fun toString(): String {
    return when (a) {
      SOURCE -> (b as Buffer).toString() + ".inputStream()"
      BUFFER_SOURCE -> (b as BufferedByteSource).toString() + ".inputStream()"
      else -> super.toString()
    }
  }

  /**
   * No-op.
   */
  private fun d() {}
  private fun bufferedSource_read_array(b: ByteArray, off: Int, len: Int, source: BufferedByteSource): Int {
    val buffer = source.buffer
    if (source.closed) {
      throw IOException("closed")
    }

    // Rejects an off and len that do not fit in b before any refill happens.
    Checks.checkRange(b.size.toLong(), off.toLong(), len.toLong())
    return if (buffer.size == 0L && source.source.read(buffer, 8192L) == -1L) {
      -1
    } else buffer.read(b, off, len)
  }

  private fun bufferedSource_available(source: BufferedByteSource): Int {
    if (source.closed) {
      throw IOException("closed")
    }
    // Counts only bytes already buffered and never reads the underlying source, so 0 does not mean
    // end of stream.
    return min(source.buffer.size, Int.MAX_VALUE.toLong()).toInt()
  }

  companion object {
    private const val BUFFER = 0
    private const val SOURCE = 1
    private const val BUFFER_SOURCE = 2
  }
}
