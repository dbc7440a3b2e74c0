/*
 * Waits 450 ms and stops if an ad is showing. Otherwise, while the fragment is resumed, it cancels
 * the previous job and launches reloadAds(true).
 */
package app.ads2

import androidx.lifecycle.lifecycleScope
import app.ads.AdConfig2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun PrivateFolderFragment.pollPrivateFolders() {

        delay(450L)

        if (AdConfig2.isShowingAd) return

        if (resumed) {
            job?.cancel()
            job = lifecycleScope.launch { reloadAds(true) }
        }

}
