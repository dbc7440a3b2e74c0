package playback

/** The tracks the ad player currently offers. */
class Tracks(val groups: List<Any?>)
