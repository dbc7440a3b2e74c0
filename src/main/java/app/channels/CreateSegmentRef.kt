/*
 * Function-reference object that builds the next channel segment. Given an id and the previous
 * segment, it creates an empty ChannelSegment with zero pointers, bound to the previous segment's
 * channel. The shared instance lets callers pass this factory as a two-argument function.
 */
package app.channels

import kotlin.jvm.internal.FunctionReferenceImpl

class CreateSegmentRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val l = (p1 as Number).toLong()
        // A null previous segment makes the !! below throw, so a predecessor is required.
        val prev = p2 as ChannelSegment?
        val nullSegment = NULL_SEGMENT
        return ChannelSegment(
            id = l,
            prev = prev,
            channel = prev!!.channel!!,
            pointers = 0
        )
    }

    companion object {
        @JvmField
        val instance = CreateSegmentRef(
            2, BufferedChannelKt::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1
        )
    }
}
