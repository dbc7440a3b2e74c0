package app.media.source

import androidx.media3.exoplayer.source.MediaSource

/** A media period's id, media3's own. */
typealias PeriodId = MediaSource.MediaPeriodId
