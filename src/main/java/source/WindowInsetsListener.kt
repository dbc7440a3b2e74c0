package source

import androidx.media3.common.Tracks
import com.google.common.base.Function

/** Maps a value by [kind]; kind 1 gives a track group's media track group, kind 18 (a logged event's schedule outcome) is ignored. */
class WindowInsetsListener(private val kind: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? = when (kind) {
        18 -> null
        else -> (input as Tracks.Group).mediaTrackGroup
    }
}
