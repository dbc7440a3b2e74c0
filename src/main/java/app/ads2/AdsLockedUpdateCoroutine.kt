/*
 * Loads the top ads and then the bottom ads on the controller, each under its own mutex, so
 * concurrent runs take turns per ad slot.
 */
package app.ads2

import kotlinx.coroutines.sync.Mutex

internal class AdsLockedUpdateCoroutine(
    private val controller: PinEntryFragment,
    private val forceUpdate: Boolean
) {
    suspend fun run() {
        val nativeAdState: Mutex = this.controller.nativeAdState
        nativeAdState.lock(null)
        try {
            this.controller.loadTopAds(this.forceUpdate)
        } finally {
            nativeAdState.unlock(null)
        }
        val bannerAdState: Mutex = this.controller.bannerAdState
        bannerAdState.lock(null)
        try {
            this.controller.loadBottomAds(this.forceUpdate)
        } finally {
            bannerAdState.unlock(null)
        }
    }
}
