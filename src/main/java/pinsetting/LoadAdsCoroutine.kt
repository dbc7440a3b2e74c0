package pinsetting

import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinSettingFormActivity
import kotlinx.coroutines.sync.withLock

/** Loads the top then the bottom ad slot of the PIN setup screen, each under its own lock. */
class LoadAdsCoroutine(private val activity: PinSettingFormActivity, private val refresh: Boolean) {
    suspend fun run() {
        activity.scope.withLock { activity.loadTopAds(refresh) }
        activity.uiScope.withLock { activity.loadBottomAds(refresh) }
    }
}
