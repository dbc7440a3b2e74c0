/*
 * Turns a 9gag page URL into a single downloadable entry on a GeneralWebView. get9GagVideoInfo
 * runs invokeGagVideo through DownloadUtils.runWithActivity. invokeGagVideo drops a URL equal to
 * the one stored in redditUrl and otherwise launches processGagUrl in the fragment's
 * lifecycleScope. processGagUrl replaces foundVideoList with one GeneralVideoInfo and shows the
 * download button.
 */
package com.alrilio.allvideodownloaderxenstudio.helper._9gag_helper

import android.app.Activity
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.browser.GeneralWebView
import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import java.net.URL
import kotlinx.coroutines.launch

object _9GagHelper {

    fun get9GagVideoInfo(generalWebViewFragment :GeneralWebView, str: String) {
        DownloadUtils.runWithActivity(generalWebViewFragment) { activity ->
            invokeGagVideo(
                generalWebViewFragment, str, activity
            )
        }
    }

    fun invokeGagVideo(generalWebViewFragment :GeneralWebView, gagUrl: String, activity: Activity) {
        // Skip a URL that was already handled
        if (gagUrl != generalWebViewFragment.redditUrl) {
            // The URL is stored before launching, so a repeat call with the same URL does nothing
            // even while the first is still running; once the fragment has no activity, no launch
            // happens.
            generalWebViewFragment.redditUrl = gagUrl
            if (generalWebViewFragment.activity != null) {
                generalWebViewFragment.lifecycleScope.launch {
                    processGagUrl(generalWebViewFragment, gagUrl)
                }
            }

        }
    }

    suspend fun processGagUrl(generalWebViewFragment :GeneralWebView, gagUrl: String){
        generalWebViewFragment.updateMediaState(true)
        generalWebViewFragment.foundVideoList.clear()
        // Text that is not a valid URL throws here and ends this coroutine, after the media state
        // is set and the old list has already been cleared.
        val targetUrl = URL(gagUrl)
        val _9gagResponse =
            DownloadUtils.fetchContent(targetUrl,0,0)
        // The time in milliseconds keeps titles apart; for example, 12345 gives 9gag-12345_420.
        val title = "9gag-" + System.currentTimeMillis() + "_420"
        Log.d(
            "VideoLink",
            "onViewCreated: $gagUrl"
        )

        val videoDownloaderInfo = GeneralVideoInfo(
            _9gagResponse?.toInt(),
            title,
            gagUrl,
            gagUrl,
            "420",
            false, null, null, "MP4_TYPE_URL",
            generalWebViewFragment.getUrlText(),
            "9gag", false
        )

        generalWebViewFragment.foundVideoList.add(videoDownloaderInfo)

        generalWebViewFragment.showDownloadButton(generalWebViewFragment)
    }

}
