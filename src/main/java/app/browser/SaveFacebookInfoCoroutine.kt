/*
 * Saves the found Facebook videos with the current URL as MP4 entries, then ends the loading
 * state.
 */
package app.browser

import android.util.Log

/**
 * Save Facebook info coroutine
 */
suspend fun GeneralWebView.saveFacebookInfoCoroutine() {
    Log.d("setFacebookParseUrl", "saveDownloadInfo: ")
    mainViewModel.saveDownloadInfoFacebook(
        foundVideoList,
        "MP4_TYPE_URL",
        url = getUrlText()
    )
    showLoading(false)

}
