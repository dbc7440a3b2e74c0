package playback

import subtitles.Cues

/** Told of the ad player's changes. */
interface PlayerListener {
    fun onStateChanged(state: PlayerState)
    fun onTracksChanged(tracks: Tracks)
    fun onCues(cues: Cues)
    fun onMediaInfoChanged(info: MediaInfo)
}
