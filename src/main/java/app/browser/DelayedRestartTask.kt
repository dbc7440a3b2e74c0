package app.browser

import androidx.lifecycle.lifecycleScope
import app.ads.AdConfig2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayedRestartTask(private val owner: HomeFragment) {

    suspend operator fun invoke() {
        // Nothing restarts while a full-screen ad is showing or the first resume has not completed.
        delay(450L)

        if (AdConfig2.isFullScreenAdShowing) return
        if (owner.firstResumeDone) {
            // Cancelling first keeps at most one refresh job alive.
            owner.searchJob?.cancel()
            owner.searchJob = owner.lifecycleScope.launch { MutexRefreshTask(owner, true)() }
        }
    }
}
