package app.browser

import android.util.Log

/**
 * Save Facebook info coroutine
 */
suspend fun GeneralWebView.saveFacebookInfoCoroutine() {
    Log.d("setFacebookParseUrl", "saveDownloadInfo: ")
    getMainViewModel().saveDownloadInfoFacebook(
        foundVideoList,
        "MP4_TYPE_URL",
        url = urlText.toString()
    )
    // Runs after the suspend save returns, so loading hides only once saving is done.
    showLoading(false)

}
