package app.ui

import android.view.View
import app.downloads.ReelsAdapter

/**
 * A tap on a page's view, by kind. Kind 1: a tap on the playing reel ([position] of [adapter])
 * pauses it, or plays it again.
 */
class PositionClickListener(val adapter: ReelsAdapter, val position: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val player = adapter.helper ?: return
        if (player.isPlaying) player.pause() else player.play()
    }
}
