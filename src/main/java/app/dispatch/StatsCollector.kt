package app.dispatch

import media.PlayerState

/** Playback statistics: the player's configuration and the decoders' buffer counts, summed. */
class StatsCollector {
    @JvmField var config: PlayerState? = null
    @JvmField var droppedBufferCount = 0
    @JvmField var renderedBufferCount = 0
}
