package player

import playback.PlayerState

/** Reports the ad player's events; [player] holds its current state. */
class PlayerCallback(@JvmField val player: Player) {
    /** The ad player as the callback sees it. */
    class Player(@JvmField var state: PlayerState)
}
