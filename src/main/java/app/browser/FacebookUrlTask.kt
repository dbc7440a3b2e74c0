/*
 * Saves owner.foundVideoList and the page URL as download-sheet data under "MP4_TYPE_URL", then
 * hides loadingView and closeView and shows emptyView.
 */
package app.browser

import android.util.Log
import android.view.View
import app.network.DownloadUtils

internal class FacebookUrlTask(private val owner: GeneralWebView) {

    suspend operator fun invoke() {
        // Repeat calls skip the save and the view swap while emptyView stays visible.
        if (owner.binding!!.emptyView.visibility != View.VISIBLE) {
            Log.d("setFacebookParseUrl", "showDownloadButton: ")
            owner.mainViewModel.saveDownloadSheetInfo(owner.foundVideoList, "MP4_TYPE_URL", owner.getUrlText())
            DownloadUtils.hideButton(owner.binding!!.loadingView)
            DownloadUtils.hideButton(owner.binding!!.closeView as View)
            DownloadUtils.showButton(owner.binding!!.emptyView)
        }
    }
}
