/*
 * Finds video sources on a page loaded in a GeneralWebView and adds them to that view's list of
 * found videos. When a page finishes, handlePageFinished runs a script from resources, then polls
 * the page until a video element with a src appears. It then hands the script's JSON-encoded
 * result to processJsonResult, which unwraps the HTML string. parseThreadData extracts video src
 * values with Jsoup and passes each one to parseThreadDataToList, which builds a GeneralVideoInfo
 * entry and removes entries that repeat a video link. The fragment's media state is set to true
 * while sources are being processed and reset to false after the loop ends.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.thread_helper

import android.util.JsonReader
import android.util.JsonToken
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.browser.GeneralWebView
import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

object ThreadHelper {

    /**
     * The value reported by evaluateJavascript is JSON-encoded, so a lenient JsonReader unwraps it
     * into the raw string. Results that are not a string token, are 3000 characters or shorter, or
     * contain either marker are ignored. Errors are printed rather than rethrown, and the reader
     * is closed in every case.
     */
    private suspend fun processJsonResult(generalWebViewFragment: GeneralWebView, result: String) {
        withContext(Dispatchers.IO) {
            val reader = JsonReader(result.reader()).apply { this.setLenient(true) }
            try {
                if (reader.peek() == JsonToken.STRING) {
                    val str = reader.nextString()
                    if (str.isNotEmpty() && str.length > 3000) {
                        if (!str.contains("<h2>Webpage not available</h2>") &&
                            !str.contains("<body></body>")) {
                            Log.d("gettdatafromthread12", "start parsing")
                            parseThreadData(generalWebViewFragment, str)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                reader.close()
            }
        }
    }

    /**
     * Returns its argument unchanged, so in parseThreadData both arguments passed to
     * parseThreadDataToList are equal and the video branch is always taken there.
     */
    suspend fun fetchVideoDataSafely(generalWebViewFragment: GeneralWebView, videoUrl: String): String {
        return videoUrl
    }

    /**
     * The outer coroutine goes through DownloadUtils.runWithActivity. The script callback then
     * moves to an IO coroutine so that the polling in waitForDynamicContent does not run inside
     * the callback.
     */
    fun handlePageFinished(generalWebViewFragment: GeneralWebView) {
        Log.d("isVideUrlFound", "handlePageFinished")
        generalWebViewFragment.lifecycleScope.launch {
            DownloadUtils.runWithActivity(generalWebViewFragment) { activity ->
                val webView = generalWebViewFragment.binding!!.webView
                Log.d("gettdatafromthread12", "webView_outer_script")
                val script = activity.getString(R.string.webview_outer_script)

                // The value captured here is the result of the first evaluation, and it is the one
                // parsed once polling succeeds; the page is not read a second time. A null value
                // would throw at the non-null assertion.
                webView.evaluateJavascript(script) { value ->
                    generalWebViewFragment.lifecycleScope.launch(Dispatchers.IO) {
                        waitForDynamicContent(webView) {
                            withContext(Dispatchers.IO) {
                                processJsonResult(generalWebViewFragment, value!!)
                            }
                        }
                    }
                }
            }
        }
    }

    // Checks whether a URL likely points to a video
    fun isVideoUrl(url: String): Boolean {
        return url.contains(".mp4", ignoreCase = true) ||
                url.contains(".avi", ignoreCase = true) ||
                url.contains(".mkv", ignoreCase = true) ||
                url.contains(".mov", ignoreCase = true) ||
                url.contains(".webm", ignoreCase = true) ||
                url.contains("video", ignoreCase = true)
    }

    fun parseThreadData(generalWebViewFragment: GeneralWebView, html: String) {
        Log.d("isVideUrlFound", "parseThreadData")
        DownloadUtils.runWithActivity(generalWebViewFragment) { activity ->
            Log.d("gettdatafromthread12", "in parsing")
            val doc = Jsoup.parse(html)
            // A video element that matches both selectors is collected twice. The distinct call
            // below removes the second copy while keeping the order of first appearance.
            val videoElements = doc.select("video.x1lliihq.x5yr21d.xh8yej3")
            val videoElements22 = doc.select("video[src]")
            val videoSources = mutableListOf<String>()

            videoElements.forEach { video ->
                val src = video.attr("src")
                videoSources.add(src)
            }
            videoElements22.forEach { video ->
                val src = video.attr("src")
                videoSources.add(src)
            }

            Log.d("isVideUrlFound", "Found video URLs: $videoSources")

            val uniqueVideoSources = videoSources.distinct()

            Log.d("isVideUrlFound", "Unique video URLs: $uniqueVideoSources")

            if (uniqueVideoSources.isNotEmpty()) {
                // The media state is set to true before the coroutine starts and set back to false
                // only after every source has been tried.
                generalWebViewFragment.updateMediaState(true)

                // Launch a coroutine to process video sources sequentially
                generalWebViewFragment.lifecycleScope.launch(Dispatchers.IO) {
                    val mutex = Mutex() // Mutex to ensure sequential processing
                    uniqueVideoSources.forEach { videoUrl ->
                        try {
                            val truncatedHtml = fetchVideoDataSafely(generalWebViewFragment, videoUrl)

                            mutex.withLock {
                                parseThreadDataToList(generalWebViewFragment, videoUrl, truncatedHtml)
                                generalWebViewFragment.showDownloadButton(generalWebViewFragment)
                            }
                        } catch (e: Exception) {
                            Log.e("parseThreadData", "Error processing video URL $videoUrl: ${e.message}", e)
                        }
                    }
                    generalWebViewFragment.updateMediaState(false)
                }
            } else {
                Log.d("isVideUrlFound", "No valid video URLs found.")
            }
        }
    }

    /**
     * The labels depend on whether the two URL strings are equal: equal strings give "Threads-",
     * "720" and "MP4_TYPE_URL", otherwise image labels. The size comes from
     * DownloadUtils.fetchContent converted with toInt, or 0 when it returns null.
     */
    @Throws(MalformedURLException::class)
    suspend fun parseThreadDataToList(generalWebView: GeneralWebView, parseUrl: String, videoUrl: String) {
        Log.d("thread_data5678", "parseThreadData: $parseUrl - $videoUrl")
        generalWebView.updateMediaState(true)
        // Returns before any list change when the fragment has no activity, so the media state
        // stays true on this path.
        if (generalWebView.activity == null) return
        val imgName = if (parseUrl == videoUrl) "Threads-" else "Threads Image-"
        val resolution = if (parseUrl == videoUrl) "720" else "Image"
        val finalSize = DownloadUtils.fetchContent(URL(parseUrl), 5000, 5000)?.toInt() ?: 0
        // The millisecond timestamp makes the id differ between calls, even for the same link.
        val uniqueId = imgName + System.currentTimeMillis()
        val fileType = if (parseUrl == videoUrl) "MP4_TYPE_URL" else "Image"
        val listItem = GeneralVideoInfo(
            finalSize,
            uniqueId,
            parseUrl,
            parseUrl,
            resolution,
            false,
            null,
            null,
            fileType,
            generalWebView.getUrlText(),
            "Threads"
        )
        val foundVideoList = generalWebView.foundVideoList
        Log.d("isVideUrlFound123", "parseThreadDataToListItem: " + fileType + " - " + foundVideoList.contains(listItem))
        // Only entries of the video file type are ever added, so image entries built above are
        // dropped.
        if (!foundVideoList.contains(listItem) && fileType == "MP4_TYPE_URL") {
            foundVideoList.add(listItem)
        }
        // Keep only the first entry for each video link
        val uniqueModels: MutableSet<String?> = HashSet()
        val uniqueList: MutableList<GeneralVideoInfo> = ArrayList()
        for (model in foundVideoList) {
            if (uniqueModels.add(model.videoLink)) {
                uniqueList.add(model)
            }
        }
        // The list is cleared and refilled in place rather than replaced, so the fragment keeps
        // the same list object.
        foundVideoList.clear()
        foundVideoList.addAll(uniqueList)
        generalWebView.showDownloadButton(generalWebView)
        generalWebView.activity
    }

    /**
     * Polls the page every checkInterval milliseconds until a video element with a src exists,
     * then runs onContentReady once. With the defaults this gives about 15 checks; after 15000 ms
     * it logs a timeout and the callback never runs.
     */
    suspend fun waitForDynamicContent(
        webView: WebView,
        checkInterval: Long = 1000L,
        maxWaitTime: Long = 15000L,
        onContentReady: suspend () -> Unit
    ) {
        // WebView methods must be called on the main thread, so the whole loop runs on
        // Dispatchers.Main, and delay suspends without blocking it.
        withContext(Dispatchers.Main) {
            val startTime = System.currentTimeMillis()

            while (System.currentTimeMillis() - startTime < maxWaitTime) {
                // evaluateJavascript reports its result through a callback, so the coroutine
                // suspends until then. The result string "true" becomes true, and any other result
                // becomes false.
                val isContentReady = suspendCancellableCoroutine<Boolean> { continuation ->
                    webView.evaluateJavascript(
                        "document.querySelectorAll('video[src]').length > 0"
                    ) { result ->
                        continuation.resume(result.toBoolean()) {}
                    }
                }

                if (isContentReady) {
                    // Content is ready, call the callback
                    Log.d("DynamicContent", "Content is ready")
                    onContentReady()
                    return@withContext  // Exit the function after content is ready
                }

                // Retry after the checkInterval if content is not ready
                Log.d("DynamicContent", "Waiting for content...")
                kotlinx.coroutines.delay(checkInterval)
            }

            // If content is still not ready after the maxWaitTime, log and exit
            Log.d("DynamicContent", "Timeout waiting for dynamic content")
        }
    }
}
