package pinsetting

import androidx.lifecycle.lifecycleScope
import app.ads.AdConfig2
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinSettingFormActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** On a later resume of the PIN setup screen: after 450 ms, restarts its ad loading as a refresh. */
class ResumeAdsCoroutine(private val activity: PinSettingFormActivity) {
    suspend fun run() {
        delay(450L)
        if (!AdConfig2.isFullScreenAdShowing && activity.resumedOnce) {
            activity.adJob?.cancel(null)
            activity.adJob = activity.lifecycleScope.launch { LoadAdsCoroutine(activity, true).run() }
        }
    }
}
