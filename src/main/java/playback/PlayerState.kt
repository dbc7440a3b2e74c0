package playback

/** The ad player's playback state: its [state] code and whether it plays when ready. */
class PlayerState(val state: Int, val playWhenReady: Boolean)
