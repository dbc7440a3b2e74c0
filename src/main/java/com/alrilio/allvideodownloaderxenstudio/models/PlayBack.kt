package com.alrilio.allvideodownloaderxenstudio.models

import androidx.annotation.Keep

@Keep
data class PlayBack(
    val playbackURLs : List<PlaybackURL> = listOf()
) {
    /**
     * Callable from Java. An omitted playbackURLs passes the source's list through unchanged.
     */
    companion object {
        // Builds a new instance from the given values; mask is not used
        @JvmStatic
        fun copy(
            playBack: PlayBack,
            playbackURLs: List<PlaybackURL> = playBack.playbackURLs,
            mask: Int = 0
        ): PlayBack {
            return PlayBack(playbackURLs)
        }
    }
}
