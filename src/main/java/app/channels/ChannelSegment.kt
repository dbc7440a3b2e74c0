/*
 * Holds one fixed-size segment of a buffered channel's cells, with each slot stored as an element
 * cell and a state cell in one atomic array. Receivers and senders change states through casState.
 * When a waiting coroutine is cancelled, onCancellation marks its cell interrupted and clears the
 * element. For receivers it also reports the removed cell to the channel before cleanup.
 */
package app.channels

import app.di.CompletionListener
import app.segments.SegmentBase
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

class ChannelSegment(
    id: Long,
    prev: ChannelSegment?,
    @JvmField val channel: BufferedChannel?,
    pointers: Int
) : SegmentBase(id, prev, pointers) {

    override val numberOfSlots: Int
        get() = SEGMENT_SIZE

    // Two cells per slot: the element at the even index, its state right after it.
    @JvmField val cells = AtomicReferenceArray<Any?>(SEGMENT_SIZE * 2)
    /**
     * Slot 3 maps to cell 6 for the element and cell 7 for the state.
     */
    fun getState(index: Int): Any? = cells[(index shl 1) + 1]
    fun setState(index: Int, value: Any?) { cells[(index shl 1) + 1] = value }
    fun setElement(index: Int, value: Any?) { cells[index shl 1] = value }

    /**
     * Keeps retrying while the cell still holds from by identity, so false means a different value
     * was stored there.
     */
    fun casState(index: Int, from: Any?, to: Any?): Boolean {
        val i = (index shl 1) + 1
        do {
            if (cells.compareAndSet(i, from, to)) return true
        } while (cells[i] === from)
        return false
    }

    override fun onCancellation(index: Int, context: CoroutineContext) {
        // Indices past the slot count belong to senders.
        val isSender = index >= SEGMENT_SIZE
        // An index of SEGMENT_SIZE + 3 means the sender waiting in slot 3.
        val i = if (isSender) index - SEGMENT_SIZE else index
        cells[i shl 1]
        while (true) {
            val state = getState(i)
            when {
                state is CompletionListener || state is WaiterRef -> {
                    val newState = if (isSender) INTERRUPTED_SEND else INTERRUPTED_RCV
                    // If another thread changed the state first, the loop rereads it and decides
                    // again.
                    if (!casState(i, state, newState)) continue
                    setElement(i, null)
                    // Only receiver cancellations reach the channel's onSegmentRemoved.
                    cleanPrev(i, !isSender)
                    if (isSender) channel!!
                    return
                }
                // Already interrupted, so only the element is cleared.
                state === INTERRUPTED_SEND || state === INTERRUPTED_RCV -> {
                    setElement(i, null)
                    if (isSender) channel!!
                    return
                }
                state === IN_BUFFER -> {
                    // Wait in the loop until the state is updated.
                    continue
                }
                // A finished, buffered, poisoned or closed cell needs no cleanup.
                state === DONE_RCV ||
                        state === BUFFERED ||
                        state === POISONED ||
                        state === CHANNEL_CLOSED -> {
                    return
                }
                else -> error("unexpected state: $state")
            }
        }
    }

    fun cleanPrev(index: Int, isReceiver: Boolean) {
        // The global cell number is id * SEGMENT_SIZE + index; for example, slot 2 of segment 5
        // gives 5 * SEGMENT_SIZE + 2.
        if (isReceiver) channel!!.onSegmentRemoved(id * SEGMENT_SIZE + index)
        cleanup()
    }
}
