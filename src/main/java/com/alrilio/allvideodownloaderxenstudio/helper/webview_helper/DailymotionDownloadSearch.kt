/*
 * Subclasses DailymotionVideoContentSearch to react to its inspection callbacks. Start and finish
 * events are posted to the main looper, and a finish event runs onFinishTask only when everything
 * was inspected. Each found video is logged, probed with a HEAD request whose headers are logged,
 * and wrapped in a GeneralVideoInfo. That object is then handed to DailyMotionLoadCoroutine on an
 * IO coroutine, together with the browser from mainViewModel and the generalWebView. The title is
 * used only in a log line.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.browser.DailyMotionLoadCoroutine
import app.browser.GeneralWebView
import com.alrilio.allvideodownloaderxenstudio.helper.dailymotion_helper.DailymotionVideoContentSearch
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import java.io.IOException
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class DailymotionDownloadSearch(
    string: String,
    private val mainViewModel: MyWebviewClient,
    private val title: String,
    private val generalWebView: GeneralWebView,
    activity: FragmentActivity,
    userAgent: String,
    debugHelper: String,
): DailymotionVideoContentSearch(activity, string, userAgent, debugHelper) {
    override fun onFinishedInspectingURL(finishedAll: Boolean) {
        // The default factory applies process-wide to every HttpsURLConnection created afterwards.
        // It is set on every finish event, whether or not finishedAll is true.
        HttpsURLConnection.setDefaultSSLSocketFactory(
            mainViewModel.browser.sslSocketFactory
        )
        Log.d("DownloadProgress123", "finishedAll: $finishedAll")
        if (finishedAll){
            // Posting defers onFinishTask to the main thread's queue, so it runs after this method
            // has returned.
            Handler(Looper.getMainLooper()).post { onFinishTask() }
        }
    }

    override fun onStartInspectingURL() {
        Log.d("DownloadProgress123", "onStartInspectingURL: ")
        Handler(Looper.getMainLooper()).post { onStartTask() }
    }


    @Throws(IOException::class)
    override fun onVideoFound(
        size: String?,
        type: String,
        link: String,
        name: String,
        page: String,
        chunked: Boolean,
        website: String
    ) {
        // A null size becomes 0, as does non-numeric text or a value above Int.MAX_VALUE.
        val sizeValue = size?.toIntOrNull()?:0
        Log.d("DownloadProgress123", "size: $sizeValue")
        Log.d("DownloadProgress123", "type: $type")
        Log.d("DownloadProgress123", "link: $link")
        Log.d("DownloadProgress123", "name: $name")
        Log.d("DownloadProgress123", "page: $page")
        Log.d("DownloadProgress123", "chunked: $chunked")
        Log.d("DownloadProgress123", "website: $website")

        // Sends a HEAD request for the link and logs the response headers
        val client = OkHttpClient()
        val request = Request.Builder().url(link).head().build()
        Log.d("VideoMetadata", "getVideoMetadataFromUrl")
        // execute() blocks, so this callback must not run on the main thread. An IOException
        // is logged and ignored, and use() closes the response.
        try {
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    // Only 2xx responses reach this loop. Each header value is logged as its own
                    // pair, so a repeated header name appears once per value.
                    for ((headerName, headerValue) in response.headers) {
                        Log.d("VideoMetadata", "$headerName: $headerValue")
                    }
                }
            }
        } catch (e: IOException) {
            Log.d("VideoMetadata", "HEAD request failed: ${e.message}")
        }

        // Appending the current millisecond time keeps names apart when the same video is found
        // twice, so "clip" becomes "clip_" followed by the millis. The resolution is left empty
        // and the thumbnail null.
        val videoModel = GeneralVideoInfo(
            videoSize = sizeValue,
            videoName = "${name}_${System.currentTimeMillis()}",
            videoLink = link,
            videoResolution = "",
            selectedVideo = false,
            thumb = null,
            videoType = type,
            browserUrl = page,
            domainName = "dailymotion",
            Chunked = chunked
        )
        Log.d("DailyMotiondownloadpagetitle", "DailyMotion1: $page  $title");
        // A fresh scope with no parent job is created on each call. launch returns at once, so
        // this method does not wait for the load to finish, and nothing here cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            DailyMotionLoadCoroutine(mainViewModel.browser, videoModel, generalWebView).run()
        }

    }
    companion object {
        fun onStartTask(){
            onStartInspectingUrlLambda()
        }
        fun onFinishTask(){
            onFinishedInspectingUrlLambda()
        }



        private fun onFinishedInspectingUrlLambda() {
        }
        private fun onStartInspectingUrlLambda() {
        }
    }


}
