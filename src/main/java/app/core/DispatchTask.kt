package app.core

/** Delivers one renderer event on the dispatcher's thread; kind 5 is an audio sink error. */
class DispatchTask(val dispatcher: EventDispatcher, val error: Exception, val kind: Int) : Runnable {
    override fun run() {
        dispatcher.listener?.invoke(error)
    }
}
