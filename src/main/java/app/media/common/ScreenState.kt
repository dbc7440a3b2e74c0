package app.media.common

import androidx.media3.common.VideoSize

/** The size of the video on screen, media3's own. */
typealias ScreenState = VideoSize
