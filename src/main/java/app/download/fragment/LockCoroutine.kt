/*
 * Loads bottom ads under the fragment's mutex, so these loads run one at a time.
 */
package app.download.fragment

import kotlinx.coroutines.sync.withLock

internal suspend fun lockCoroutine(fragment: DownloadFragment) {
    fragment.adsInitializer.withLock {
        DownloadFragment.loadBottomAds(fragment, false)
    }
}
