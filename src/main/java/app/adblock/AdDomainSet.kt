package app.adblock

/** The set of ad domains, a Koin singleton that ModuleFactory kind 3 builds with argument 0. */
class AdDomainSet(val kind: Int)
