/*
 * Waits 450 ms, then refreshes both ad slots in a new lifecycle-scope job, but only for
 * non-premium users on an activity that has resumed.
 */
package app.activity.listeners

import billing.ProductCatalog
import androidx.lifecycle.lifecycleScope
import com.alrilio.allvideodownloaderxenstudio.activities.LinkPasteDownloadActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedAdsLoader(private val activity: LinkPasteDownloadActivity) {
    suspend fun run() {
        delay(450L)
        if (!ProductCatalog.isPremium() && activity.hasResumed) {
            // The previous loadJob is cancelled before the new one is stored, so only the newest
            // refresh job is kept.
            activity.loadJob?.cancel(null)
            activity.loadJob = activity.lifecycleScope.launch {
                LockedUpdateCoroutine(activity, true).run()
            }
        }
    }
}
