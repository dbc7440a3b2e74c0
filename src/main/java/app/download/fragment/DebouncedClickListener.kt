/*
 * Lets a click through only when the bottom sheet's hasIntervalElapsed check passes; a passing
 * click stamps the sheet's lastClickTime and posts a DownloadTask to finalView, with task code 2
 * for action 0 and code 0 for any other action.
 */
package app.download.fragment

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(private val videoToDownload: FacebookVideoBottomSheet, val finalView: View, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0    -> if (videoToDownload.hasIntervalElapsed()) {
                videoToDownload.lastClickTime = SystemClock.elapsedRealtime()
                finalView.post(DownloadTask(videoToDownload, 2))
            }

            else -> {
                if (videoToDownload.hasIntervalElapsed()) {
                    videoToDownload.lastClickTime = SystemClock.elapsedRealtime()
                    // If posting throws, the error is printed and swallowed, and the lastClickTime
                    // stamp set just above stays in place.
                    try {
                        finalView.post(DownloadTask(videoToDownload, 0))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }
}
