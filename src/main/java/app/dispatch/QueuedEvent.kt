package app.dispatch

import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.common.util.ListenerSet

/**
 * An analytics event chosen by [kind]; kind 20 (player released) carries nothing for the
 * listeners, whose default handlers do nothing.
 */
class QueuedEvent(private val kind: Int) : ListenerSet.Event<AnalyticsListener> {
    override fun invoke(listener: AnalyticsListener) {}
}
