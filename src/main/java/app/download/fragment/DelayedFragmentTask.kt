/*
 * Runs one of two fragment tasks, picked by kind. Kind 0 runs the share action through
 * DownloadUtils.runWithActivity. Any other kind sets adNotLoaded, calls d_2.R when an activity is
 * attached, and then clears the fragment's handler.
 */
package app.download.fragment

import ads.SwitchAction as AdCallbackAction
import app.ads.AdConfig2 as datasave
import app.network.DownloadUtils

class DelayedFragmentTask(val owner: DownloadFragment2, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {

            0 -> {
                val button2 = owner
                DownloadUtils.runWithActivity(button2, DownloadDialogAction(button2, 1))

            }

            else -> {
                val button = owner
                datasave.adNotLoaded = true
                val keyboardActivity = button.activity
                if (keyboardActivity != null) {
                    com.bumptech.glide.d_2.R(
                        keyboardActivity,
                        AdCallbackAction(19), AdCallbackAction(20)
                    )
                }

                // Passing null removes every pending callback and message on this handler, not
                // only this task.
                button.handler.removeCallbacksAndMessages(null)
            }

        }
    }
}
