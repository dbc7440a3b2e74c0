package app.tasks

import app.browser.HistoryFragment
import app.ads2.PinEntryFragment
import app.ui2.DownloadedFilesFragment
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinRecoveryActivity
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinRecoveryActivity.Companion.applyBottomAds
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinRecoveryActivity.Companion.applyTopAds
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinSettingFormActivity

/**
 * Runnable posted by a screen, kind picks the work: 3 rebinds the downloaded files rows; 7, 8 and
 * 10 load the top then the bottom ad slot of the PIN recovery, PIN setup and PIN entry screens
 * (posted 200 ms after the app-open check).
 */
class DelayedRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as DownloadedFilesFragment).adapter?.notifyDataSetChanged()
            5 -> (target as HistoryFragment).apply {
                loadTopAds(false)
                loadBottomAds(false)
            }
            7 -> (target as PinRecoveryActivity).apply {
                applyTopAds(false)
                applyBottomAds(false)
            }
            8 -> (target as PinSettingFormActivity).apply {
                loadTopAds(false)
                loadBottomAds(false)
            }
            10 -> (target as PinEntryFragment).apply {
                loadTopAds(false)
                loadBottomAds(false)
            }
        }
    }
}
