/*
 * Shows the top ads and then the bottom ads, each under its own mutex, so reloads of the same slot
 * never overlap.
 */
package app.ads2

import kotlinx.coroutines.sync.withLock

internal suspend fun PrivateFolderFragment.reloadAds(requestAds: Boolean) {

        nativeAdFlow.withLock { showTopAds(this, requestAds) }


        bannerAdFlow.withLock { PrivateFolderFragment.showBottomAds(this, requestAds) }

}
