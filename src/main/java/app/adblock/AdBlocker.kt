package app.adblock

/** The ad blocker, a Koin singleton that ModuleFactory kind 4 builds with argument 0. */
class AdBlocker(val kind: Int)
