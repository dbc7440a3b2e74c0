package app.ui

import android.view.View
import app.downloads.ReelsAdapter

/** A tap on the reel at [position]; kind 1 (the player view) pauses a playing reel and plays a paused one. */
class PositionClickListener(val adapter: ReelsAdapter, val position: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            else -> {
                val player = adapter.helper ?: return
                if (player.isPlaying) player.pause() else player.play()
            }
        }
    }
}
