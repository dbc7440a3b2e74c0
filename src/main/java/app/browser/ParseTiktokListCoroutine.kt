/*
 * Rebuilds foundVideoList as one MP4 entry per TikTok detail, using the URL as thumbnail, then
 * shows the download button or resets media state.
 */
package app.browser

import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import com.alrilio.allvideodownloaderxenstudio.models.TiktokUrlDetails

/**
 * Parse Tiktok list coroutine
 */
fun GeneralWebView.parseTiktokListCoroutine(
    parseArray: ArrayList<TiktokUrlDetails>,
    type: String,
    url: String
) {
    // Cleared first so earlier results never remain.
    foundVideoList.clear()
    val url1 = url
    val type1 = type
    for (tiktokUrlDetails in parseArray) {
        // A null size, name or resolution throws here and only that entry is dropped.
        try {
            foundVideoList.add(
                GeneralVideoInfo(
                    tiktokUrlDetails.size!!.toInt(),
                    tiktokUrlDetails.videoName!!.toString(),
                    thumb = url1,
                    videoLink = tiktokUrlDetails.tiktokUrl,
                    videoResolution = tiktokUrlDetails.resolution!!.toString(),
                    false,
                    videoType = "MP4_TYPE_URL",
                    browserUrl = type1,
                    domainName = "Tiktok"
                )
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    // Needs at least one entry and type equal to rawContent; else media state resets.
    if (foundVideoList.size > 0 && type == rawContent) {
        showDownloadButton(this)

    } else {
        updateMediaState(false)
    }
}
