package app.player

import android.view.Surface
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import app.dispatch.AnalyticsCollector

/** The player, as its posted tasks reach it: its analytics collector, listeners, video size and surface. */
class PlayerImpl(@JvmField val analytics: AnalyticsCollector, @JvmField val listeners: ListenerSet<Player.Listener>) {
    @JvmField var screenState: VideoSize = VideoSize.UNKNOWN

    var surface: Surface? = null
        private set

    fun setSurface(surface: Surface?) {
        this.surface = surface
    }
}
