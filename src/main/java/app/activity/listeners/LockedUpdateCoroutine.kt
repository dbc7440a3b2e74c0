/*
 * Refreshes the top ad slot and then the bottom one, each while holding that slot's mutex from the
 * host activity. Concurrent runs therefore cannot interleave updates to the same slot. The finally
 * blocks release each lock even if setup throws, so the next run is not left waiting.
 */
package app.activity.listeners

import com.alrilio.allvideodownloaderxenstudio.activities.LinkPasteDownloadActivity

class LockedUpdateCoroutine(private val hostActivity: LinkPasteDownloadActivity, private val show: Boolean) {
    suspend fun run() {
        // Each ad slot is updated while holding its own mutex
        val coroutineScope = hostActivity.topAdMutex
        coroutineScope.lock(null)
        try {
            hostActivity.run { setupTopAds(hostActivity, show) }
        } finally {
            coroutineScope.unlock(null)
        }
        val bgScope = hostActivity.bottomAdMutex
        bgScope.lock(null)
        try {
            hostActivity.run { setupBottomAds(hostActivity, show) }
        } finally {
            bgScope.unlock(null)
        }
    }
}
