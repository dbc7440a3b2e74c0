/*
 * Iterates a BufferedChannel: hasNext claims the next receive cell, keeps what it takes in
 * receiveResult and reports whether a value is there, suspending when none is. Each attempt
 * increments the receivers counter and derives the segment id and slot from it. It then finds that
 * segment and lets updateCellReceive decide the outcome. FAILED moves on to the next cell.
 * SUSPEND_NO_WAITER makes the iterator register itself as waiter through the continuation held in
 * cont. Closure ends iteration with false or the close cause.
 */
package app.channels

import app.di.CancellableContinuationImpl
import app.di.CompletionListener
import app.di.getOrCreateCancellableContinuation
import app.segments.SegmentBase
import app.segments.StackTraceRecovery
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ReceiveChannelImpl(
    val channel: BufferedChannel
) : CompletionListener {
    /**
     * Any value other than NO_RESULT or CHANNEL_CLOSED counts as a pending element, and hasNext
     * then returns true without touching the channel.
     */
    var receiveResult: Any? = NO_RESULT
    /**
     * Set only while hasNext is registering as a waiter; cleared once a result is delivered.
     */
    var cont: CancellableContinuationImpl<Boolean>? = null

    suspend fun hasNext(): Boolean {
        val previous = receiveResult
        if (previous !== NO_RESULT && previous !== CHANNEL_CLOSED) return true
        val channel = this.channel
        // Starts at the channel's current receive segment and moves forward as cells fail.
        var segment = BufferedChannel.receiveSegmentUpdater.get(channel) as ChannelSegment
        while (true) {
            // Closure is checked before each claim. With a cause, the cause is thrown; without
            // one, hasNext returns false.
            if (channel.isClosedForReceive()) {
                receiveResult = CHANNEL_CLOSED
                val cause = channel.closeCause()
                if (cause != null) {
                    val recoveryMode = StackTraceRecovery.mode
                    throw cause
                }
                return false
            }
            val r = BufferedChannel.receiversUpdater.getAndIncrement(channel)
            // For example, r = 2 * SEGMENT_SIZE + 5 gives segment id 2 and slot 5.
            val id = r / SEGMENT_SIZE
            val index = (r % SEGMENT_SIZE).toInt()
            val found = if (segment.id != id) {
                // When findSegmentReceive returns null, the next pass claims a new cell.
                channel.findSegmentReceive(id, segment) ?: continue
            } else {
                segment
            }
            val result = channel.updateCellReceive(found, index, r, null)
            // No waiter is passed on this first attempt, so a plain SUSPEND cannot be handled
            // here.
            if (result === SUSPEND) {
                throw IllegalStateException("unreachable")
            }
            if (result === FAILED) {
                // For cells below bufferEnd, the link to the previous segment is dropped before
                // moving on.
                if (r < channel.bufferEnd()) {
                    found.unlinkPrev()
                }
                segment = found
                continue
            }
            if (result === SUSPEND_NO_WAITER) {
                // Nothing available yet: register this iterator as the waiter and suspend.
                return suspendCoroutineUninterceptedOrReturn { frame ->
                    val waiting = getOrCreateCancellableContinuation(frame.intercepted())
                    try {
                        this.cont = waiting
                        run register@{
                            // Second attempt on the same cell, now passing this iterator as the
                            // waiter.
                            val second = channel.updateCellReceive(found, index, r, this)
                            // The iterator is now stored in the cell, and the segment and slot go
                            // to the continuation through dispose.
                            if (second === SUSPEND) {
                                dispose(found, index)
                                return@register
                            }
                            if (second === FAILED) {
                                if (r < channel.bufferEnd()) {
                                    found.unlinkPrev()
                                }
                                // The cell was lost in the meantime, so a new claim loop runs,
                                // registering the iterator as waiter on every try.
                                var retrySegment = BufferedChannel.receiveSegmentUpdater.get(channel) as ChannelSegment
                                var retryFound = retrySegment
                                var retryResult: Any? = null
                                while (true) {
                                    if (channel.isClosedForReceive()) {
                                        // Closed while registering: the waiting continuation is
                                        // resumed directly with false or the cause, and cont is
                                        // cleared.
                                        val closed = this.cont!!
                                        this.cont = null
                                        receiveResult = CHANNEL_CLOSED
                                        val cause = channel.closeCause()
                                        if (cause == null) {
                                            closed.resumeWith(Result.success(false))
                                        } else {
                                            closed.resumeWith(Result.failure(cause))
                                        }
                                        return@register
                                    }
                                    val retryR = BufferedChannel.receiversUpdater.getAndIncrement(channel)
                                    val retryId = retryR / SEGMENT_SIZE
                                    val retryIndex = (retryR % SEGMENT_SIZE).toInt()
                                    retryFound = if (retrySegment.id != retryId) {
                                        channel.findSegmentReceive(retryId, retrySegment) ?: continue
                                    } else {
                                        retrySegment
                                    }
                                    retryResult = channel.updateCellReceive(retryFound, retryIndex, retryR, this)
                                    if (retryResult === SUSPEND) {
                                        dispose(retryFound, retryIndex)
                                        return@register
                                    }
                                    if (retryResult !== FAILED) {
                                        break
                                    }
                                    if (retryR < channel.bufferEnd()) {
                                        retryFound.unlinkPrev()
                                    }
                                    retrySegment = retryFound
                                }
                                // A waiter was supplied, so SUSPEND_NO_WAITER should not come back
                                // here.
                                if (retryResult === SUSPEND_NO_WAITER) {
                                    throw IllegalStateException("unexpected")
                                }
                                retryFound.unlinkPrev()
                                receiveResult = retryResult
                                this.cont = null
                            } else {
                                found.unlinkPrev()
                                receiveResult = second
                                this.cont = null
                            }
                            // An element was taken without waiting, so the continuation resumes
                            // with true at once.
                            waiting.resume(true, null)
                        }
                    } catch (e: Throwable) {
                        // Any exception during registration releases the reusable continuation
                        // before rethrowing.
                        waiting.releaseClaimedReusableContinuation()
                        throw e
                    }
                    waiting.getResult()
                }
            }
            // An element was taken: it is kept in receiveResult and hasNext reports true.
            found.unlinkPrev()
            receiveResult = result
            return true
        }
    }

    /**
     * Called as a CompletionListener; does nothing when no continuation is waiting.
     */
    override fun dispose(segment: SegmentBase, index: Int) {
        cont?.dispose(segment, index)
    }
}
