package playback

/** Forces the player to play the tracks at [trackIndices] of [group]. */
class TrackOverride(val group: TrackGroup, val trackIndices: List<Int>)
