package com.alrilio.allvideodownloaderxenstudio.helper.pinterest_helper

import app.browser.GeneralWebView
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo

object PinterestHelper {

    /**
     * Lists one Pinterest pin in the page's found media and shows the download button.
     * For "Image", [first] is the pin's title and [second] the image URL; for a video quality
     * ("720"), [first] is the video URL and [second] the pin page's HTML, which gives the title.
     */
    fun handlePinterestInfo(generalWebView: GeneralWebView, first: String, second: String, quality: String) {
        val info = if (quality == "Image") {
            GeneralVideoInfo(
                videoName = first.ifBlank { "Pinterest Image-${System.currentTimeMillis()}" },
                thumb = second, videoLink = second, videoResolution = quality, videoType = "Image",
                browserUrl = generalWebView.currentUrl, domainName = "pinterest"
            )
        } else {
            val title = Regex("<title>([^<]*)</title>").find(second)?.groupValues?.get(1)?.trim().orEmpty()
            GeneralVideoInfo(
                videoName = title.ifBlank { "Pinterest-${System.currentTimeMillis()}_$quality" },
                videoLink = first, videoResolution = quality + "p", videoType = "MP4_TYPE_URL",
                browserUrl = generalWebView.currentUrl, domainName = "pinterest"
            )
        }
        if (info.videoLink.isNullOrEmpty()) return
        if (generalWebView.foundVideoList.none { it.videoLink == info.videoLink }) {
            generalWebView.foundVideoList.add(info)
        }
        generalWebView.updateMediaState(true)
    }
}
