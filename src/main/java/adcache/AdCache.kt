package adcache

import adformats.LoadedAd

/** Ads that finished loading, by request id. */
class AdCache {
    val loadedAds = HashMap<String, LoadedAd>()
}
