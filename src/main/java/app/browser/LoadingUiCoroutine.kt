/*
 * Toggles the loading, close and empty views around a page load; close is shown in both states.
 */
package app.browser

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.network.DownloadUtils

/**
 * Manage UI for screening loading
 */
fun GeneralWebView.loadingUiCoroutine(showLoading: Boolean) {
    // While loading, emptyView is hidden whatever the list holds.
    if (showLoading) {
        DownloadUtils.showButton(binding!!.closeView as View)
        DownloadUtils.showButton(binding!!.loadingView)
        Log.d("hide_download", "showLoading: 3")
        DownloadUtils.hideButton(binding!!.emptyView)

    } else {
        DownloadUtils.showButton(binding!!.closeView as View)
        Log.d("hide_download", "showLoading: 4 ${foundVideoList.size}")
        Log.d("isVideUrlFound123", "parseThreadDataToList: ${foundVideoList.size}")

        // After loading, emptyView is shown only when at least one video was found, e.g. size 2
        // shows it, size 0 hides it.
        if (foundVideoList.size > 0) {
            DownloadUtils.showButton(binding!!.emptyView)
        } else {
            DownloadUtils.hideButton(binding!!.emptyView)
        }
        DownloadUtils.hideButton(binding!!.loadingView)

    }
}
