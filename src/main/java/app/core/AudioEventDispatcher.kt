package app.core

import app.dispatch.AnalyticsCollector

/** The audio renderer's event hand-off to the player's analytics collector. */
class AudioEventDispatcher(@JvmField val listener: Listener) {
    class Listener(@JvmField val player: Player)

    class Player(@JvmField val eventCollector: AnalyticsCollector)
}
