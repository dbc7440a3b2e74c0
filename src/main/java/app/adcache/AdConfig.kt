package app.adcache

/**
 * The ad kept loaded for a later screen; the exit screen drops it before the app closes.
 */
class AdConfig {
    var loadedAd: Any? = null

    companion object {
        @JvmStatic
        val instance = AdConfig()
    }
}
