package app.downloads

import android.view.View
import androidx.media3.common.Player

/**
 * Follows the reel player for the row at [position]: the row's spinner shows while the video
 * buffers, and its thumbnail gives way once the video is ready to play.
 */
class ReelPlayerListener(val position: Int, val adapter: ReelsAdapter) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // The row may have been recycled since the player was attached; then there is nothing to show.
        val holder = adapter.viewHolderMap.get(position) ?: return
        holder.progressBar.visibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
        if (playbackState == Player.STATE_READY) holder.thumbnail.visibility = View.GONE
    }
}
