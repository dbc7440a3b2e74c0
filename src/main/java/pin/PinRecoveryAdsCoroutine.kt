/*
 * After 450 ms, if no full-screen ad is showing and the screen has resumed, swaps the activity's
 * ad load job for a new job that refreshes both ads with the flag true.
 */
package pin

import app.ads.AdConfig2
import androidx.lifecycle.lifecycleScope
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinRecoveryActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** After a short delay, restarts the ad loading job of the PIN recovery screen. */
class PinRecoveryAdsCoroutine(
    private val activity: PinRecoveryActivity,
) {
    suspend fun run() {
        delay(450L)
        if (!AdConfig2.isFullScreenAdShowing) {
            if (activity.hasResumed) {
                val b = activity.loadJob
                // Cancelling before overwriting loadJob stops the old refresh instead of leaving
                // it running without a reference.
                if (b != null) b.cancel(null)
                activity.loadJob = activity.lifecycleScope.launch {
                    PinRecoveryAdsRefreshCoroutine(activity, true).run()
                }
            }
        }
    }
}
