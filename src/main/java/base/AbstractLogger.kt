package base

import playback.Player

/** Base of the players; says which commands the player takes now. */
abstract class AbstractLogger : Player {
    abstract fun isCommandAvailable(command: Int): Boolean
}
