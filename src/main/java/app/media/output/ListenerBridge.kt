package app.media.output

import app.media.player.PlayerListener

/** Hands a renderer's events to [listener] on the player's thread. */
class ListenerBridge(@JvmField val listener: PlayerListener)
