/*
 * Runnable posted to a HomeFragment's view that performs one navigation action chosen by kind.
 * Kinds 0 and 1 open settings or history through MainActivity.openFragment. Kind 2 starts
 * TransitionForInterstitialAdActivity, and kind 3 runs TabActionHandler kind 0 through
 * DownloadUtils.runWithActivity.
 */
package app.browser

import android.content.Intent
import app.ui2.IndexedInitializer
import app.common.ClickState
import com.bumptech.glide.d_2
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.activities.TransitionForInterstitialAdActivity
import app.network.DownloadUtils
import app.ui.home.SettingsFragment

class FragmentNavigationTask(
    private val fragment: HomeFragment,
    private val kind: Int
) : Runnable {

    override fun run() {
        val f = fragment
        when (kind) {
            // The safe cast turns kinds 0 and 1 into no-ops when the host activity is not a
            // MainActivity.
            0 -> (f.activity as? MainActivity)
                ?.openFragment(SettingsFragment(), "", "loadSettings")
            1 -> (f.activity as? MainActivity)
                ?.openFragment(HistoryFragment(), "History", "loadHistory")
            2 -> {
                val context = f.mContext
                // Without a context no activity is started.
                if (context != null) {
                    f.startActivity(
                        Intent(context, TransitionForInterstitialAdActivity::class.java)
                    )
                }
            }
            3 -> DownloadUtils.runWithActivity(f, TabActionHandler(f, 0))
            else -> {
                // Any other kind sets ClickState.isClick and, if the fragment is attached, passes
                // the activity and two IndexedInitializer instances to d_2.R. It then removes
                // every pending callback and message from the fragment's handler.
                ClickState.isClick = true
                f.activity?.let {
                    d_2.R(
                        it,
                        IndexedInitializer(5),
                        IndexedInitializer(6)
                    )
                }
                f.handler.removeCallbacksAndMessages(null)
            }
        }
    }
}
