package tasks

import app.lottie.cache.TypedWrapper
import events.EventSink
import handlers.EventHandler

// Delivers one posted event to the EventHandler the sink holds (a kind-24 TypedWrapper's target).
class SendTask(val sink: EventSink, val type: Int, val title: String?, val body: String?) : Runnable {
    override fun run() {
        ((sink as? TypedWrapper)?.target as? EventHandler)?.onEvent(type, title, body)
    }
}
