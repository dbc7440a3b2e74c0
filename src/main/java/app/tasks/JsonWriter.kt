/*
 * Packs several unrelated roles into one type tag, one untyped value and one closed flag. Each
 * method casts value to what its role needs, so a method outside the constructed role fails at its
 * cast. For flags (type 6), put collects keys in a SparseBooleanArray, build closes and wraps it
 * in a FlagSet, and start reopens it without clearing. The write methods append text to a
 * CharBufferWriter, and writeEscapedString wraps a string in quotes with escapes. Elsewhere,
 * closed marks a task already running in dispatch, or a failed logger setup in clear.
 */
package app.tasks

import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzlk
import escaping.EscapeTables
import events.Event
import events.EventPriority
import source.WindowInsetsListener
import output.CharBufferWriter
import playback.FlagSet
import text.bidi.TextDirectionAlgorithm
import transport.EventTransport
import util.EventCounters
import work.HandlerCallback
import work.PendingTask

open class JsonWriter {
    var type: Int
    var value: Any?
    var closed: Boolean

    constructor(writer: CharBufferWriter) : this(type = ARRAY, value = writer, closed = true)

    constructor(transliterator: TextDirectionAlgorithm?, onOff: Boolean) : this(
        type = RULES_LIST,
        value = transliterator,
        closed = onOff,
    )

    constructor(descriptors: List<*>, onOff: Boolean) : this(type = CUE, value = descriptors, closed = onOff)

    constructor(type: Int, value: Any?, closed: Boolean) {
        this.type = type
        this.value = value
        this.closed = closed
    }

    /**
     * Type 6 gets an empty SparseBooleanArray for put and build, type 4 keeps value null, and
     * every other type gets a main-looper Handler for dispatch; closed starts false in each case.
     */
    constructor(type: Int) : this(type, null, false) {
        when (type) {
            6 -> {
                this.value = SparseBooleanArray()
            }

            4 -> {}
            else -> {
                value = Handler(Looper.getMainLooper(), HandlerCallback(0))
            }
        }
    }

    /**
     * isRtl falls back on this getter rather than the field, so a subclass override changes its
     * default answer.
     */
    open val isClosed: Boolean
        get() = closed

    /**
     * Only valid while open, that is after construction or start and before build; each key maps
     * to true, so repeating a key changes nothing.
     */
    open fun put(value: Int) {
        EventCounters.checkState(!closed)
        (this.value as SparseBooleanArray).append(value, true)
    }

    open fun build(): FlagSet {
        EventCounters.checkState(!closed)
        closed = true
        return FlagSet(value as SparseBooleanArray)
    }

    /**
     * text must be non-null and count within 0..text.length, else IllegalArgumentException; with
     * no algorithm in value, the closed flag is the answer.
     */
    open fun isRtl(text: CharSequence?, count: Int): Boolean {
        if (text == null || count < 0 || text.length - count < 0) {
            throw IllegalArgumentException()
        }
        val algorithm = value as TextDirectionAlgorithm?
        if (algorithm == null) {
            return isClosed
        }
        // Looks for the first strong direction: 0 = right to left, 1 = left to right, 2 = none found yet
        var result = 2
        var index = 0
        // Scans at most count chars and stops at the first strong one; digits, spaces and
        // punctuation keep result at 2, and a prefix with none falls back to isClosed. Example:
        // "12 ab" with count 5 sees '1', '2' and ' ' as 2, then 'a' gives 1, so the answer is
        // false.
        while (index < count && result == 2) {
            result = when (Character.getDirectionality(text[index])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE,
                -> 1

                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE,
                -> 0

                else -> 2
            }
            index++
        }
        return when (result) {
            0 -> true
            1 -> false
            else -> isClosed
        }
    }

    open fun start() {
        closed = false
    }

    open fun writeByte(byte: Byte) {
        (value as CharBufferWriter).Infinity(byte.toString())
    }

    open fun writeChar(char: Char) {
        val out = value as CharBufferWriter
        out.addRepeated(out.size, 1)
        (out.array as CharArray)[out.size++] = char
    }

    open fun writeInt(int: Int) {
        (value as CharBufferWriter).Infinity(int.toString())
    }

    open fun writeLong(long: Long) {
        (value as CharBufferWriter).Infinity(long.toString())
    }

    open fun writeString(v: String) {
        (value as CharBufferWriter).Infinity(v)
    }

    open fun writeShort(short: Short) {
        (value as CharBufferWriter).Infinity(short.toString())
    }

    open fun writeEscapedString(value: String) {
        val out = this.value as CharBufferWriter
        out.addRepeated(out.size, value.length + 2)
        val chars = out.array as CharArray
        val start = out.size
        val contentStart = start + 1
        chars[start] = '"'
        val length = value.length
        // Optimistic pass: the whole value is copied after the opening quote and then scanned for
        // any char needing an escape.
        value.toCharArray(chars, contentStart, 0, length)
        val contentEnd = length + contentStart
        for (index in contentStart until contentEnd) {
            val ch = chars[index]
            val markers = EscapeTables.escapeMarkers
            // A char needs escaping only when its code lies inside the marker table and its marker
            // is non-zero; codes beyond the table are copied as they are.
            if (ch.code < markers.size && markers[ch.code].toInt() != 0) {
                // From the first character needing an escape on, the rest is rewritten with escapes
                var position = index
                val sourceLength = value.length
                // The rewrite restarts from the source string at the offending char's offset and
                // overwrites the copy from there on; earlier chars stay as copied.
                for (sourceIndex in (index - contentStart) until sourceLength) {
                    out.addRepeated(position, 2)
                    val current = value[sourceIndex]
                    val table = EscapeTables.escapeMarkers
                    if (current.code < table.size) {
                        val marker = table[current.code]
                        if (marker.toInt() != 0) {
                            // Marker 1 selects a whole replacement string from escapeStrings; any
                            // other non-zero marker is written as a backslash followed by the
                            // marker value as a char.
                            if (marker.toInt() == 1) {
                                val escaped = EscapeTables.escapeStrings[current.code]!!
                                out.addRepeated(position, escaped.length)
                                escaped.toCharArray(out.array as CharArray, position, 0, escaped.length)
                                out.size = escaped.length + position
                                position = out.size
                                continue
                            }
                            val buffer = out.array as CharArray
                            buffer[position] = '\\'
                            buffer[position + 1] = marker.toInt().toChar()
                            position += 2
                            out.size = position
                            continue
                        }
                    }
                    (out.array as CharArray)[position++] = current
                }
                out.addRepeated(position, 1)
                (out.array as CharArray)[position] = '"'
                out.size = position + 1
                return
            }
        }
        // No escape found: the closing quote follows the copy, so "ab" written at size 0 puts
        // quotes at 0 and 3 and leaves size 4.
        chars[contentEnd] = '"'
        out.size = contentEnd + 1
    }

    /**
     * Runs the task inline unless one is already running (closed) or the call comes from a list;
     * in those cases it is posted to the main-looper Handler as message 1. Because the lock is
     * reentrant, a dispatch made from inside a running task is posted rather than nested.
     */
    @Synchronized
    open fun dispatch(task: PendingTask, fromList: Boolean) {
        if (closed || fromList) {
            (value as Handler).obtainMessage(
                1,
                task,
            ).sendToTarget()
        } else {
            closed = true
            task.run()
            closed = false
        }
    }

    open fun close() {}

    open fun flush() {}

    /**
     * Here closed marks a failed logger setup, so the call only logs a skip. Otherwise value must
     * be an EventTransport, and any Throwable from the cast or the send is caught and logged
     * rather than thrown.
     */
    open fun clear(eventThrowable: zzlk) {
        if (this.closed) {
            zze.zzl(
                "BillingLogger",
                "Skipping logging since initialization failed.",
            )
            return
        }
        try {
            (value as EventTransport).send(
                Event(eventThrowable, EventPriority.DEFAULT, null),
                WindowInsetsListener(18),
            )
        } catch (e: Throwable) {
            zze.zzl(
                "BillingLogger",
                "logging failed.",
            )
        }
    }

    /**
     * Type 7 prints FALL_THROUGH when closed and otherwise the value's text, which is "null" when
     * value is null; other types use the default Object form.
     */
    override fun toString(): String {
        return if (type == 7) {
            if (closed) {
                "FALL_THROUGH"
            } else {
                value.toString()
            }
        } else {
            super.toString()
        }
    }

    companion object {
        private const val ARRAY = 5
        private const val RULES_LIST = 2
        private const val CUE = 3
    }
}
