package playback

/** What the ad player knows of its media: duration in milliseconds and size. */
class MediaInfo(val durationMs: Long, val width: Int, val height: Int)
