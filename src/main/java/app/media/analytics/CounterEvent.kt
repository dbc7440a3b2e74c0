package app.media.analytics

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener

/** A decoder counters event chosen by [kind]: 1 the video renderer was disabled. */
class CounterEvent(
    private val eventTime: AnalyticsListener.EventTime,
    private val counters: DecoderCounters,
    private val kind: Int
) : ListenerSet.Event<AnalyticsListener> {
    override fun invoke(listener: AnalyticsListener) {
        when (kind) {
            1 -> listener.onVideoDisabled(eventTime, counters)
        }
    }
}
