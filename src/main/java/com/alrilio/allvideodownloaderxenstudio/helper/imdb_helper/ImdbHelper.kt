/*
 * Collects IMDb video variants for the page shown in a GeneralWebView and stores them in that
 * view's foundVideoList. imdbVideo1 fetches the video info on an IO coroutine and turns each
 * playback URL of the first result into a GeneralVideoInfo keyed by resolution. extractUrl pulls
 * the thumbnail address out of the thumbnail text. The caller stays suspended until this work
 * ends, and showDownloadButton is called afterwards on both the normal and the exception path.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.imdb_helper

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.browser.GeneralWebView
import com.alrilio.allvideodownloaderxenstudio.helper.webview_helper.ParseUrlKt
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import com.alrilio.allvideodownloaderxenstudio.models.PlaybackURL
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.DownloadUtils

object ImdbHelper {

    fun extractUrl(jsonString: String): String? {
        val regex = Regex("\"url\":\"(https[^\"]+)")
        return regex.find(jsonString)?.groupValues?.get(1)
    }

    suspend fun imdbVideo1(generalWebViewFragment: GeneralWebView, str: String) {
        // Suspends the caller until the background scan has finished, whatever its outcome
        suspendCoroutine<Unit> { continuation ->
            generalWebViewFragment.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    generalWebViewFragment.showLoading(true)
                    // The list is emptied first so it holds only this scan's results; entries are
                    // then added from the IO thread.
                    generalWebViewFragment.foundVideoList.clear()
                    val dailyMotionContent =
                        try {
                            // Any failure while fetching info becomes an empty list, which takes
                            // the no-results branch below.
                            ParseUrlKt.getImdbVideoInfo(str)
                        } catch (_: Exception) {
                            ArrayList()
                        }
                    Log.d("checkForImdbLink", "dailyMotionContent3: $dailyMotionContent")

                    if (dailyMotionContent.isNotEmpty()) {
                        // Only the first info entry is used; a missing playback section gives no
                        // variants.
                        val videoList: List<PlaybackURL> =
                            dailyMotionContent[0].playBack?.playbackURLs ?: emptyList()
                        val thumb = dailyMotionContent[0].thumbnail
                        for (video in videoList) {
                            // Size is the fetched text parsed as Int; a malformed URL, a null
                            // reply or non-numeric text all give 0.
                            val bytesString: Int =
                                try { DownloadUtils.fetchTextWithTimeout(URL(video.url).toString())?.toInt() ?: 0 } catch (_: Exception) { 0 }
                            val videoQuality = video.displayName?.value ?: ""
                            // SD maps to 360 and other labels lose their p, so 720p becomes 720; a
                            // missing label becomes empty.
                            val newVideoQuality = if (videoQuality == "SD") "360" else videoQuality.replace("p", "")

                            Log.d("checkForImdbLink12", "imdb: $thumb")
                            val info = GeneralVideoInfo(
                                videoSize = bytesString,
                                videoName = "IMDb-${System.currentTimeMillis()}_" + newVideoQuality,
                                thumb = extractUrl(thumb),
                                videoLink = video.url,
                                videoResolution = newVideoQuality,
                                videoType = "MP4_TYPE_URL",
                                browserUrl = generalWebViewFragment.currentUrl,
                                domainName = "imdb",
                                selectedVideo = false
                            )
                            // Keeps the first variant seen for each resolution and drops any with
                            // an empty resolution.
                            if (generalWebViewFragment.foundVideoList.none { it.videoResolution == info.videoResolution }) {
                                if (!info.videoResolution.isNullOrEmpty()) {

                                    Log.d("checkForImdbLink12", "imdb: ${info.thumb}")
                                    generalWebViewFragment.foundVideoList.add(info)
                                }
                            }


                        }

                    } else {
                        generalWebViewFragment.showLoading(false)
                    }
                    generalWebViewFragment.showDownloadButton(generalWebViewFragment)

                } catch (e: Exception) {
                    e.printStackTrace()
                    generalWebViewFragment.showDownloadButton(generalWebViewFragment)
                } finally {
                    // Resuming in finally makes imdbVideo1 return exactly once, even after an
                    // exception.
                    continuation.resume(Unit)
                }
            }
        }
    }
}
