/*
 * Updates the target's media state with false, then hides the owner's imageView and shows its
 * emptyView; it runs on the main thread because it changes views.
 */
package app.browser

import android.util.Log
import android.widget.ImageView
import app.network.DownloadUtils

class DailyMotionShowCoroutine(
    private val target: GeneralWebView,
    private val owner: GeneralWebView,
) {
    fun run() {
        Log.d("redditLogs", "redditDownload: onSingleShredditLoading100")
        target.updateMediaState(false)
        Log.d("show_download", "dailyMotionContent: show")
        DownloadUtils.hideButton(owner.binding!!.imageView as ImageView)
        DownloadUtils.showButton(owner.binding!!.emptyView as ImageView)
    }
}
