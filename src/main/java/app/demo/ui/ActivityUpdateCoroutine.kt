package app.demo.ui

import com.alrilio.allvideodownloaderxenstudio.demo.DemoActivity
import kotlinx.coroutines.CoroutineScope

/** Runs the two ad loading steps of [activity], each while holding its own mutex. */
class ActivityUpdateCoroutine(val activity: DemoActivity, val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The top and bottom loads run in sequence, each under its own lock. The lock is released
        // in finally even if loading throws or is cancelled.
        activity.adLoadedState.lock(null)
        try {
            DemoActivity.loadTopAds(activity, enabled)
        } finally {
            activity.adLoadedState.unlock(null)
        }
        activity.adShownState.lock(null)
        try {
            DemoActivity.loadBottomAds(activity, enabled)
        } finally {
            activity.adShownState.unlock(null)
        }
    }
}
