package media

/** The player's configuration as recorded in its playback statistics. */
class PlayerState
