package playback

/** A group of tracks of one type (audio, video, text) that carry the same content. */
class TrackGroup(val trackType: Int)
