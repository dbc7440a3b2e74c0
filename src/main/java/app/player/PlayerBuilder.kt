package app.player

import android.content.Context

/** What a reel's player is built for: the screen's context, and whether the one player it may give was built. */
class PlayerBuilder(val activity: Context) {
    var built = false
}
