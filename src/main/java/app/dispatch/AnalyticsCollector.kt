package app.dispatch

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener

/**
 * Hands player events to the analytics listeners with the event time they happened at
 * (RunnableDispatcher kind 0 sends the release event, then releases the listeners).
 */
class AnalyticsCollector(
    @JvmField val listeners: ListenerSet<AnalyticsListener>,
    private val eventTime: () -> AnalyticsListener.EventTime,
) {
    fun currentEventTime(): AnalyticsListener.EventTime = eventTime()

    @Suppress("UNUSED_PARAMETER")
    fun sendEvent(time: AnalyticsListener.EventTime, eventFlag: Int, event: ListenerSet.Event<AnalyticsListener>) {
        listeners.sendEvent(eventFlag, event)
    }
}
