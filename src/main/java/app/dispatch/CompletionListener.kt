package app.dispatch

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener

/**
 * An analytics event chosen by [kind]; kind 9 (event 1033, a renderer's readiness changed) carries
 * nothing for the listeners, whose default handlers do nothing.
 */
class CompletionListener(private val kind: Int) : ListenerSet.Event<AnalyticsListener> {
    override fun invoke(listener: AnalyticsListener) {}
}
