package app.media.analytics

/** A playback request and the render target that [owner] is. */
class PlaybackHandle(@JvmField val owner: Any?)
