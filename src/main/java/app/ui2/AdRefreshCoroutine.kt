package app.ui2

import app.ads.AdConfig2
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits briefly, then restarts the ad reload job unless an ad is showing or the fragment is not resumed.
 */
suspend fun HomeTabsFragment.refreshAdsAfterDelay() {
    // Waits 450 ms before checking whether a reload may start.
    delay(450L)
    if (!AdConfig2.isFullScreenAdShowing && hasResumed) {
            // The previous job is cancelled first, so reloads started here never overlap.
            pendingAdJob?.cancel()
            pendingAdJob = lifecycleScope.launch {
                reloadAdsCoroutine(this@refreshAdsAfterDelay, true)
            }
    }
}
