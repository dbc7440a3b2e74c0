/*
 * A Runnable whose kind picks one step. Kinds 0 and 2 run fragment actions through the activity
 * helper, and kind 1 flags an ad as showing and clears the main handler. Any other kind dismisses
 * the fragment.
 */
package app.download.fragment

import ads.SwitchAction
import app.ads.AdConfig2
import com.bumptech.glide.d_2
import app.network.DownloadUtils

class DownloadTask(val fragment: DownloadFragment, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                DownloadUtils.runWithActivity(fragment, FragmentAction(fragment, 1))
            }
            1 -> {
                AdConfig2.isAdShowing = true
                val activity = fragment.activity
                if (activity != null) {
                    d_2.R(activity, SwitchAction(21), SwitchAction(22))
                }
                // Passing null removes every pending callback and message on this handler.
                fragment.mainHandler.removeCallbacksAndMessages(null)
            }
            2 -> {
                DownloadUtils.runWithActivity(fragment, FragmentAction(fragment, 2))
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
