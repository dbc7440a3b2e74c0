package events

/** One event to log: its [payload], how urgently it is sent, and optional product data. */
data class Event(
    val payload: Any?,
    val priority: EventPriority,
    val productData: Any?
)
