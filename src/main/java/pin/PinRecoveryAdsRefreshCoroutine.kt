package pin

import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinRecoveryActivity
import kotlinx.coroutines.sync.withLock

/** Loads both ads of the PIN recovery screen, each under its own lock. */
class PinRecoveryAdsRefreshCoroutine(
    private val activity: PinRecoveryActivity,
    private val flag: Boolean,
) {
    suspend fun run() {
        // The second ad is requested only after the first block returns. Mutex is not reentrant,
        // so neither loader can take its own lock again.
        activity.firstFlow.withLock {
            with(PinRecoveryActivity) { activity.applyTopAds(flag) }
        }
        activity.secondFlow.withLock {
            with(PinRecoveryActivity) { activity.applyBottomAds(flag) }
        }
    }
}
