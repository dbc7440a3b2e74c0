package app.core

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

/**
 * The player's bridge from its components to its listeners: TaskRunnable kind 0 sets the
 * engine's flag (skip silence) and tells the listeners when it changed.
 */
class PlayerEventBridge(@JvmField val componentListener: ComponentListener) {
    class ComponentListener(@JvmField val engine: Engine)

    class Engine(@JvmField val listeners: ListenerSet<Player.Listener>) {
        @JvmField var flagEnabled = false
    }
}
