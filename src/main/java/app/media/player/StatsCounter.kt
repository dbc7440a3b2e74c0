package app.media.player

import androidx.media3.exoplayer.DecoderCounters

/** A decoder's counters, media3's own. */
typealias StatsCounter = DecoderCounters
