package playback

/** A media player whose tracks can be chosen. */
interface Player
