/*
 * Waits 450 ms, then, if no full-screen ad is showing and the fragment was resumed, starts a
 * refreshing ad load.
 */
package app.browser

import androidx.lifecycle.lifecycleScope
import app.ads.AdConfig2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun HistoryFragment.adsReloadCoroutine() {
    delay(450L)

    if (!AdConfig2.isFullScreenAdShowing && wasResumed) {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            this@adsReloadCoroutine.adsLockCoroutine(true)
        }

    }
}
