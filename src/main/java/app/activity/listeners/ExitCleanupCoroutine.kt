package app.activity.listeners

import com.alrilio.allvideodownloaderxenstudio.activities.ExitActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Runs the two exit-screen updates one after the other, each while holding its own mutex.
 */
class ExitCleanupCoroutine(private val activity: ExitActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * The bottom-ads lock is released before the exit-screen lock is taken, so the two locks are
     * never held together.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.nativeAdMutex.withLock {
            activity.showBottomAds(true)
        }
        activity.bannerAdMutex.withLock {
            activity.showTopAds(true)
        }
    }
}
