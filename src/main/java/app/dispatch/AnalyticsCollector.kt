package app.dispatch

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

/**
 * Hands player events to the analytics listeners with the event time of the period they belong to
 * (RunnableDispatcher kind 0 sends the release event, then releases the listeners).
 */
class AnalyticsCollector(
    @JvmField val listeners: ListenerSet<AnalyticsListener>,
    private val eventTime: (MediaPeriodId?) -> AnalyticsListener.EventTime,
) {
    @JvmField val periodTracker = PeriodTracker()

    fun currentEventTime(): AnalyticsListener.EventTime = eventTime(periodTracker.currentPeriodId)

    fun eventTimeFor(periodId: MediaPeriodId?): AnalyticsListener.EventTime = eventTime(periodId)

    @Suppress("UNUSED_PARAMETER")
    fun sendEvent(time: AnalyticsListener.EventTime, eventFlag: Int, event: ListenerSet.Event<AnalyticsListener>) {
        listeners.sendEvent(eventFlag, event)
    }

    /** The media period that is playing now. */
    class PeriodTracker {
        @JvmField var currentPeriodId: MediaPeriodId? = null

        /** The media period whose renderers are reading now (ahead of the playing one). */
        @JvmField var readingPeriod: MediaPeriodId? = null
    }
}
