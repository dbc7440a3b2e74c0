package adformats

/** One ad that finished loading. */
open class LoadedAd
