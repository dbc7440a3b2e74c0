/*
 * Handles clicks in two modes chosen by kind. Kind 0 throttles repeated clicks by elapsed time
 * before running a fragment action. Any other kind opens a rename dialog for the current video.
 */
package app.download.fragment

import android.os.SystemClock
import android.view.View
import app.binding.RenameDialog
import app.network.DownloadUtils

class ClickHandler(val fragment: DownloadFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                if (DownloadFragment.hasIntervalElapsed(fragment)) {
                    // Stamped only after the check passes, so rejected clicks don't move the
                    // stored time.
                    fragment.lastClickTime = SystemClock.elapsedRealtime()
                    DownloadUtils.runWithActivity(fragment, FragmentAction(fragment, 3))
                }
            }
            else -> {
                // A missing video, name or context ends the click silently with no dialog.
                val video = fragment.currentVideo ?: return
                val videoName = video.videoName ?: return
                val context = fragment.attachedContext ?: return
                RenameDialog(context, videoName, FragmentAction(fragment, 0)).show()
            }
        }
    }
}
