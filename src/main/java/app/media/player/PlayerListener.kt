package app.media.player

import app.player.PlayerImpl

/** The player's own listener on its renderers and surfaces. */
class PlayerListener(@JvmField val player: PlayerImpl)
