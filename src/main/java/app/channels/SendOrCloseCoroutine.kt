/*
 * Sends one element and wraps the outcome: Unit on success, or a ClosedValue holding whatever send
 * threw, cancellation included.
 */
package app.channels

import kotlinx.coroutines.channels.SendChannel

class SendOrCloseCoroutine(
    val channel: SendChannel<Any?>,
    val element: Any?
) {
    suspend operator fun invoke(): ChannelResultValue {
        val result = runCatching { channel.send(element) }
        return ChannelResultValue(if (result.isFailure) ClosedValue(result.exceptionOrNull()) else Unit)
    }
}
