package app.dispatch

import android.content.Context
import android.media.metrics.PlaybackSession
import androidx.media3.exoplayer.analytics.AnalyticsListener

/** The analytics listener that owns the player's media metrics [playbackSession] (API 31+). */
class DispatchSession(val context: Context, val playbackSession: PlaybackSession) : AnalyticsListener
