/*
 * Reads Open Graph meta tags from page HTML to detect a video and register it with a
 * GeneralWebView. extractVimeoVideoData pulls the video URL, title, thumbnail, width and height,
 * provider and page URL. It skips a URL that already heads foundVideoList and gets a size value
 * through fetchContent. It then replaces the list with a single GeneralVideoInfo, calling
 * updateMediaState(true) before this work and updateMediaState(false) after it. hasVimeoVideoData
 * is a lighter check that only tests for either video URL tag.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.vimeo_helper

import android.util.Log
import app.browser.GeneralWebView
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import app.network.DownloadUtils.fetchContent
import java.net.URL
import o9.a_2

object VimeoHelper {

    /**
     * Returns null when og:video:url has no content or equals the first entry's videoLink;
     * otherwise returns the entry it just stored.
     */
    suspend fun extractVimeoVideoData(
        html: String,
        generalWebViewFragment: GeneralWebView
    ): GeneralVideoInfo? {
        val h = generalWebViewFragment
        // Parse the HTML content
        val doc = a_2.J0(html)

        // Extract the video details based on the HTML meta tags
        val videoUrl = doc.select("meta[property=og:video:url]").attr("content")
        val videoTitle = doc.select("meta[property=og:title]").attr("content")
        val videoThumbnail = doc.select("meta[property=og:image]").attr("content")
        val videoWidth = doc.select("meta[property=og:video:width]").attr("content")
        val videoHeight = doc.select("meta[property=og:video:height]").attr("content")
        // Built by plain concatenation, so width 640 and height 360 give "640x360", with no check
        // that either part exists.
        val videoResolution = videoWidth + "x" + videoHeight
        val videoProvider = doc.select("meta[property=og:site_name]").attr("content")
        val webUrl = doc.select("meta[property=og:url]").attr("content")

        if (videoUrl.isNotEmpty()) {
            // Only index 0 is compared, which works because the list is cleared to one entry
            // below.
            if (h.foundVideoList.isNotEmpty()) {
                h.foundVideoList[0]?.videoLink?.let {

                    if (videoUrl == it) {
                        Log.d("vimeoContentLogs1234", "videoUrl: $videoUrl")
                        return null
                    }

                }
            }
        }

        Log.d("vimeoContentLogs1234", "videoUrl2: $videoUrl")

        // Returning here happens before updateMediaState, so the media state is untouched for
        // pages without a video.
        if (videoUrl.isEmpty()) return null

        // If URL or fetchContent throws, the exception propagates and the later
        // updateMediaState(false) call is skipped.
        h.updateMediaState(true)
        Log.d(
            "vimeoContentLogs12", "vimeoContent: $videoUrl\n " +
                    "$videoTitle\n " +
                    "$videoThumbnail\n " +
                    "$videoResolution\n " +
                    "$videoProvider\n " +
                    "$webUrl\n"
        )



        // A null result becomes a size of 0 in the entry below.
        val size = fetchContent(URL(videoUrl), 5000, 5000)


        val generalVideoInfo = GeneralVideoInfo(
            size?.toInt() ?: 0,
            videoTitle,
            videoThumbnail,
            videoUrl,
            videoResolution,
            false,
            null,
            null,
            "video",
            webUrl,
            videoProvider
        )


        h.foundVideoList.clear()
        h.foundVideoList.add(generalVideoInfo)

        h.updateMediaState(false)

        if (videoUrl.isNotEmpty()) {

            return generalVideoInfo

        }

        return null
    }

    /**
     * Checks og:video:secure_url too, so a page with only that tag passes here, yet
     * extractVimeoVideoData returns null for it.
     */
    fun hasVimeoVideoData(html: String): Boolean {

        // Parse the HTML content
        val doc = a_2.J0(html)

        // Extract the video details based on the HTML meta tags
        val videoUrl = doc.select("meta[property=og:video:url]").attr("content")
        val videoUrl2 = doc.select("meta[property=og:video:secure_url]").attr("content")

        return videoUrl.isNotEmpty() || videoUrl2.isNotEmpty()
    }
}
