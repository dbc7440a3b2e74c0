package app.video

import android.graphics.SurfaceTexture
import android.view.Surface
import app.media.player.PlayerListener
import java.util.concurrent.CopyOnWriteArrayList

/** The surface texture a video is drawn into, the surface made from it, and the players told of it. */
class TextureHolder {
    @JvmField var surfaceTexture: SurfaceTexture? = null
    @JvmField var surface: Surface? = null
    @JvmField val listeners = CopyOnWriteArrayList<PlayerListener>()
}
