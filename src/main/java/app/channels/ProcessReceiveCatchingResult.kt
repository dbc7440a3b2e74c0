/*
 * Function-reference object that turns a select-receive outcome into a ChannelResultValue; the
 * channel comes first and the raw result third. The CHANNEL_CLOSED marker becomes a ClosedValue
 * holding the channel's close cause, and any other result is wrapped as is.
 */
package app.channels

import kotlin.jvm.internal.FunctionReferenceImpl

class ProcessReceiveCatchingResult(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val channel = p1 as BufferedChannel
        val senders = BufferedChannel.sendersUpdater
        // For example, an element "a" prints as Value(a), while CHANNEL_CLOSED on a channel closed
        // without a cause prints as Closed(null).
        return (if (p3 === CHANNEL_CLOSED) ClosedValue(channel.closeCause()) else p3).let {
            ChannelResultValue(it)
        }
    }

    companion object {
        @JvmField
        val instance = ProcessReceiveCatchingResult(
            3, BufferedChannel::class.java, "processResultSelectReceiveCatching",
            "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0
        )
    }
}
