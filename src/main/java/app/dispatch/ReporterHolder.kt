package app.dispatch

import android.media.metrics.PlaybackSession

/** Holds the platform's media-metrics session that playback events are reported to. */
class ReporterHolder(@JvmField val reporter: PlaybackSession)
