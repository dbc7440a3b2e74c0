package app.media.track

/** A change in the tracks of a media source. */
interface TrackEvent
