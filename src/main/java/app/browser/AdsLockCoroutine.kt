/*
 * Loads top ads and then bottom ads, each under its own mutex, one after the other.
 */
package app.browser

import kotlinx.coroutines.sync.withLock

suspend fun HistoryFragment.adsLockCoroutine(refresh: Boolean) {
    nativeAdMutex.withLock {
        loadTopAds(refresh)
    }

    bannerAdMutex.withLock {
        loadBottomAds(refresh)
    }
}
