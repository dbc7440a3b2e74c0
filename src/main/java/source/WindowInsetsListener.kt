package source

import androidx.media3.common.Tracks
import com.google.common.base.Function

/** Maps a value by [kind]; kind 1 gives a track group's media track group. */
class WindowInsetsListener(private val kind: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? = when (kind) {
        else -> (input as Tracks.Group).mediaTrackGroup
    }
}
