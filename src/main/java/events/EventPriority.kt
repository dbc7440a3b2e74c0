package events

/** How urgently a logged event is sent. */
enum class EventPriority {
    DEFAULT
}
