package app.media.analytics

import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet

/** Tells a player listener the video's new size. */
class StateChangeEvent(private val size: VideoSize) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) {
        listener.onVideoSizeChanged(size)
    }
}
