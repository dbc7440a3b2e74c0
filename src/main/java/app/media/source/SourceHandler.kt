package app.media.source

import app.media.track.TrackEvent

/** Handles a media source's track events on its own thread. */
fun interface SourceHandler {
    fun handle(event: TrackEvent)
}
