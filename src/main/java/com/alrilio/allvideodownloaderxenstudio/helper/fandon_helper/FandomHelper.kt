/*
 * Fetches a Fandom video playlist off the main thread and turns each MP4 source of its first entry
 * into a GeneralVideoInfo on the web view's foundVideoList. The single entry point runs inside an
 * activity callback and skips a string equal to the one stored in pinterestTitle. It then launches
 * an IO coroutine that calls updateMediaState(true) before parsing results and
 * updateMediaState(false) on every exit. The list is cleared only after a first entry with at
 * least one source is found, and the download button is shown after the loop.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.fandon_helper

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import app.browser.GeneralWebView
import app.network.DownloadUtils
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.alrilio.allvideodownloaderxenstudio.helper.webview_helper.ParseUrlKt
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import kotlin.coroutines.resume
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object FandomHelper {
    fun getFandomLinkDetails(generalWebView: GeneralWebView, str: String?) {
        DownloadUtils.runWithActivity(generalWebView) { activity: Activity ->
            if (generalWebView.pinterestTitle == str) return@runWithActivity
            // The string is stored before the null and activity checks, so a second call with the
            // same non-null string returns early even when the first call stopped at those checks.
            generalWebView.pinterestTitle = str.toString()
            if (str == null || generalWebView.activity == null) return@runWithActivity

            generalWebView.lifecycleScope.launch(Dispatchers.IO) {
                if (str == null) return@launch
                val details = ParseUrlKt.getFandomVideoLink(str)
                generalWebView.updateMediaState(true)

                if (details == null) {
                    generalWebView.updateMediaState(false)
                    return@launch
                }

                if (generalWebView.activity == null) {
                    generalWebView.updateMediaState(false)
                    return@launch
                }

                // Only the first playlist entry is used; a missing or empty playlist ends the
                // work.
                val videoInfo = details.playlist?.firstOrNull() ?: run {
                    generalWebView.updateMediaState(false)
                    return@launch
                }

                if ((videoInfo.sources?.size?:0) <= 0) {
                    generalWebView.updateMediaState(false)
                    return@launch
                }

                // Clearing happens here, so earlier results survive every early return above.
                generalWebView.foundVideoList.clear()

                val size = videoInfo.sources?.size?:0

                // Sources are read by index, and null entries are skipped.
                for(loop in 0 until size) {
                    val source = videoInfo.sources?.get(loop)?:continue
                    // Only sources typed exactly "video/mp4" produce entries; every other type is
                    // ignored.
                    if (source.type == "video/mp4") {
                        // Quality is the height as text, so a height of 720 gives "720"; a missing
                        // height leaves it null, and the name then ends in " null".
                        val quality = source.height?.toString()
                        val source = source.file ?: continue
                        val fileUrl = URL(source)
                        val fallbackQuality = quality ?: ""
                        // Ask the server for the file size with a HEAD request; on failure estimate it from the quality
                        val size = suspendCancellableCoroutine<Int> { continuation ->
                            val checkUrl = try {
                                URL(fileUrl.toString())
                            } catch (e: MalformedURLException) {
                                null
                            }
                            if (checkUrl != null) {
                                var connection: URLConnection? = null
                                var inputStream: InputStream? = null
                                try {
                                    // The connection sends a HEAD request with five-second connect
                                    // and read timeouts. contentLength is -1 when the server
                                    // reports no length, and that value is passed on unchanged.
                                    connection = FirebasePerfUrlConnection.instrument(checkUrl.openConnection()) as URLConnection
                                    connection.connectTimeout = 5000
                                    connection.readTimeout = 5000
                                    if (connection is HttpURLConnection) {
                                        connection.requestMethod = "HEAD"
                                    }
                                    // Opening the input stream sends the request, so any failure
                                    // here resumes with an estimate based on the quality instead.
                                    inputStream = connection.inputStream
                                    continuation.resume(connection.contentLength)
                                } catch (e: MalformedURLException) {
                                    continuation.resume(DownloadUtils.getRandomSizeForQuality(fallbackQuality))
                                } catch (e: IOException) {
                                    continuation.resume(DownloadUtils.getRandomSizeForQuality(fallbackQuality))
                                } catch (e: Exception) {
                                    continuation.resume(DownloadUtils.getRandomSizeForQuality(fallbackQuality))
                                } finally {
                                    inputStream?.close()
                                    if (connection is HttpURLConnection) {
                                        try {
                                            connection.disconnect()
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                            } else {
                                // The URL could not be parsed again, so a random size is used
                                continuation.resume(Random.nextInt(10000000, 50000000))
                            }
                        }

                        var name = videoInfo.title + " $quality"
                        // Each listed character is replaced with an underscore, so "Clip: A/B 720"
                        // becomes "Clip_ A_B 720".
                        name = name.replace("[|:/\"?*'@%<>$&%(#;`]".toRegex(), "_")

                        // The arguments are positional: size, name, thumbnail, file URL and
                        // quality, then fixed values including "MP4_TYPE_URL", the current page
                        // URL and "fandom".
                        val mCVideoInfo = GeneralVideoInfo(
                            size,
                            name,
                            videoInfo.image,
                            source,
                            quality,
                            false,
                            null,
                            null,
                            "MP4_TYPE_URL",
                            generalWebView.getUrlText(),
                            "fandom"
                        )
                        generalWebView.foundVideoList.add(mCVideoInfo)
                    }
                }

                // This runs even when no MP4 source was added, so the button is shown with a
                // possibly empty list.
                generalWebView.updateMediaState(false)
                generalWebView.showDownloadButton(generalWebView)
            }
        }
    }
}
