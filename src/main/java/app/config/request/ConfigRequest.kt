package app.config.request

/** A request that a ConfigMerger merges (ViewModelInitializer kind 0). */
interface ConfigRequest
