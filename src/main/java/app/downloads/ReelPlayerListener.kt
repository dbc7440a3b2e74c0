package app.downloads

import android.view.View
import androidx.media3.common.Player

/**
 * Follows the player of the reel at [position]: its progress bar shows while it buffers, and its
 * thumbnail hides once it plays.
 */
class ReelPlayerListener(val position: Int, val adapter: ReelsAdapter) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        val holder = adapter.viewHolderMap[position] ?: return
        holder.progressBar.visibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val holder = adapter.viewHolderMap[position] ?: return
        if (isPlaying) holder.thumbnail.visibility = View.GONE
    }
}
