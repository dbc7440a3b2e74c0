package app.player

import android.os.Looper
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * The player of the reel on screen (ReelsAdapter.helper): an ExoPlayer built for the builder's
 * context, with the calls the reels pager makes on it.
 */
class MediaPlayerWrapper(builder: PlayerBuilder) : ForwardingPlayer(ExoPlayer.Builder(builder.activity).build()) {

    /** The listeners the player reports to; add registers one. */
    inner class Listeners {
        fun add(listener: Player.Listener) = addListener(listener)
    }

    val listeners = Listeners()

    fun setItem(item: MediaItem) = setMediaItem(item)

    /** The player may only be used on the thread it was built on. */
    fun checkThread() = check(Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread" }

    fun updatePlayState(reason: Int, playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
    }
}
