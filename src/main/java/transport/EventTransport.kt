package transport

import com.google.common.base.Function
import events.Event

/** Sends logged events; [onScheduled] is handed the failure, or null, once the event is scheduled. */
interface EventTransport {
    fun send(event: Event, onScheduled: Function<Any?, Any?>)
}
