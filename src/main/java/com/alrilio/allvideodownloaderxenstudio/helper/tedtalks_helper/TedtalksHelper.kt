/*
 * Looks up a TED talk's MP4 link and hands the first result to a web view as a downloadable video.
 * The fetch method sets the view's media state to true and clears its found-video list before
 * parsing. Every early exit sets the state back to false. On success it adds one entry and shows
 * the download button.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.tedtalks_helper

import android.util.Log
import android.webkit.URLUtil
import app.browser.GeneralWebView
import app.network.DownloadUtils.fetchContent
import com.alrilio.allvideodownloaderxenstudio.helper.webview_helper.ParseUrlKt
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import com.alrilio.allvideodownloaderxenstudio.models.TedUrlDetails
import java.net.URL

object TedtalksHelper {
    suspend fun fetchTedVideoInfo(generalWebView: GeneralWebView, tedUrl: String) {

        
        generalWebView.updateMediaState(true)
        // Clearing first keeps results from an earlier page out of the list.
        generalWebView.foundVideoList.clear()

        // A null list and an empty list both end the lookup the same way.
        val urlDetailsList: ArrayList<TedUrlDetails>? = ParseUrlKt.getTedVideoMp4Link(tedUrl)
        
        if (urlDetailsList == null) {
            generalWebView.updateMediaState(false)
            return
        }
        
        if (urlDetailsList.isEmpty()) {
            generalWebView.updateMediaState(false)
            return
        }
        
        // Only the first parsed entry is used; any others are ignored.
        val videoLink = urlDetailsList[0].videoLink
        val videoTitle = urlDetailsList[0].videoName
        val videoThumb = urlDetailsList[0].thumb
        val resolution = urlDetailsList[0].resolution
        
        if (!URLUtil.isValidUrl(videoLink)){
            generalWebView.updateMediaState(false)
            return
        }

        // The fetched result is truncated with toInt, and a null result becomes a size of 0.
        val videoSizeMb = fetchContent(URL(videoLink), 10000, 0)?.toInt() ?: 0
        // Replace characters that are not allowed in file names
        val cleanFileName = videoTitle!!.replace("[|:/\"?*'@%<>$&%(#;`]".toRegex(),"_")
        val logInfo = "fetchTedVideoInfo: $videoSizeMb - $cleanFileName - $videoThumb - $videoLink -$resolution" +" - "
        Log.d("TedTalkDetails", logInfo)
        // Since the list was cleared above, this entry is the only one added by this call.
        generalWebView.foundVideoList.add(
            GeneralVideoInfo(
                videoSize = videoSizeMb,
                videoName = cleanFileName,
                thumb = videoThumb,
                videoLink = videoLink,
                videoResolution = resolution,
                videoType = "MP4_TYPE_URL",
                browserUrl = generalWebView.getUrlText(),
                domainName = "ted"
            )
        )
        generalWebView.showDownloadButton(generalWebView)
        
    }

}
