package handlers

// Receives the events an EventSink posts.
fun interface EventHandler {
    fun onEvent(type: Int, title: String?, body: String?)
}
