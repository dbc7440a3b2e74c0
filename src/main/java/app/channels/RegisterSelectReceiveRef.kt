/*
 * Function-reference object that registers a select clause for receiving from a BufferedChannel.
 * It increments the receivers counter, locates the cell's segment and lets updateCellReceive
 * decide. A closed channel or a taken element goes to selectResult. SUSPEND leaves the select
 * waiting, with cleanup of that cell tied to its completion. FAILED retries on the next cell.
 * Every path that leaves the loop returns Unit.
 */
package app.channels

import app.selects.SelectInstance
import kotlin.jvm.internal.FunctionReferenceImpl

class RegisterSelectReceiveRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val channel = p1 as BufferedChannel
        val select = p2 as SelectInstance?
        val senders = BufferedChannel.sendersUpdater
        var segment = BufferedChannel.receiveSegmentUpdater.get(channel) as ChannelSegment
        while (true) {
            if (channel.isClosedForReceive()) {
                // A closed channel is reported to the select as the CHANNEL_CLOSED marker rather
                // than thrown.
                select!!.selectResult(CHANNEL_CLOSED)
            } else {
                val r = BufferedChannel.receiversUpdater.getAndIncrement(channel)
                val id = r / SEGMENT_SIZE
                val index = (r % SEGMENT_SIZE).toInt()
                val found = if (segment.id != id) {
                    // A null segment lookup claims a new cell on the next pass.
                    channel.findSegmentReceive(id, segment) ?: continue
                } else {
                    segment
                }
                val result = channel.updateCellReceive(found, index, r, select)
                if (result === SUSPEND) {
                    // The select stays registered in the cell and releases it when the select
                    // completes.
                    select?.disposeOnCompletion(found, index)
                } else {
                    if (result === FAILED) {
                        // For cells below bufferEnd, the link to the previous segment is dropped
                        // before retrying.
                        if (r < channel.bufferEnd()) {
                            found.unlinkPrev()
                        }
                        segment = found
                        continue
                    }
                    // The select itself was passed as the waiter, so SUSPEND_NO_WAITER is not
                    // expected.
                    if (result === SUSPEND_NO_WAITER) {
                        throw IllegalStateException("unexpected")
                    }
                    found.unlinkPrev()
                    select!!.selectResult(result)
                }
            }
            return Unit
        }
    }

    companion object {
        @JvmField
        val instance = RegisterSelectReceiveRef(
            3, BufferedChannel::class.java, "registerSelectForReceive",
            "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0
        )
    }
}
