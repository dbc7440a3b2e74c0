/*
 * Handles taps on the actions of a MultiVideoDownloadDialog, with kind choosing the action. Kind 0
 * opens a rename dialog for the current video name. Kind 1, kind 2 and any other value first pass
 * MultiVideoDownloadDialog.isClickDebounced, then record the tap time in the fragment's
 * lastClickTime, then start their own download path.
 */
package app.download.fragment

import android.os.SystemClock
import android.view.View
import app.binding.RenameDialog
import app.network.DownloadUtils

class TabActionClickListener(private val fragment: MultiVideoDownloadDialog, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 skips the click gate and does nothing when either the video name or the
            // fragment's context is null.
            0 -> {
                val videoName = fragment.videoInfo?.videoName
                if (videoName != null) {
                    val context = fragment.mContext
                    if (context != null) {
                        RenameDialog(context, videoName, MultiVideoDownloadAction(fragment, 3)).show()
                    }
                }
            }

            1 -> {
                if (!MultiVideoDownloadDialog.isClickDebounced(fragment)) {
                    return
                }
                // The time is stored before posting, so it is recorded even when the fragment has
                // no view and nothing gets posted.
                fragment.lastClickTime = SystemClock.elapsedRealtime()
                fragment.view?.post { fragment.executeMultiDownloadV2() }
            }

            2 -> {
                if (!MultiVideoDownloadDialog.isClickDebounced(fragment)) {
                    return
                }
                fragment.lastClickTime = SystemClock.elapsedRealtime()
                DownloadUtils.runWithActivity(fragment, MultiVideoDownloadAction(fragment, 2))
            }

            else -> {
                if (!MultiVideoDownloadDialog.isClickDebounced(fragment)) {
                    return
                }
                fragment.lastClickTime = SystemClock.elapsedRealtime()
                // Only this branch catches exceptions from runWithActivity; they are printed, and
                // lastClickTime keeps the new tap time.
                try {
                    DownloadUtils.runWithActivity(fragment, MultiVideoDownloadAction(fragment, 0))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
