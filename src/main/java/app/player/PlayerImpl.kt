package app.player

import app.dispatch.AnalyticsCollector

/** The player, as its posted tasks reach it: through its analytics collector. */
class PlayerImpl(@JvmField val analytics: AnalyticsCollector)
