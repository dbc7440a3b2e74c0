/*
 * Runs one of two tasks on a GeneralWebView, chosen by classId, inside
 * DownloadUtils.runWithActivity. Case 0 hides the loading screen and, when the network is up,
 * starts one IO coroutine per non-empty media list. Any other classId stores a clipboard listener
 * and manager on the web view, then routes a Twitter/X or TikTok link to a handler that updates
 * web view state and loads a fixed page in its second web view.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import android.app.Activity
import android.content.ClipboardManager
import app.browser.GeneralWebView
import app.network.DownloadUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * param1 and param2 must suit classId, as lists for 0 and otherwise a clip listener and a
 * ClipboardManager, or the casts throw ClassCastException.
 */
class GeneralWebViewLambda(
    private val webView: GeneralWebView,
    private val param1: Any,
    private val param2: Any,
    private val param3: String,
    private val classId: Int
) : Runnable {

    override fun run() {
        if (classId == 0) {
            handleCase0()
        } else {
            handleDefaultCase()
        }
    }

    private fun handleCase0() {
        val videoList = param1 as List<*>
        val imageList = param2 as List<*>
        val link = param3

        DownloadUtils.runWithActivity(webView) { activity: Activity ->
            webView.showLoadingScreen(false)

            if (DownloadUtils.isNetworkAvailable(activity)) {
                if (videoList.isNotEmpty()) {
                    CoroutineScope(Dispatchers.IO).launch { processVideos(videoList, link) }
                }
                if (imageList.isNotEmpty()) {
                    CoroutineScope(Dispatchers.IO).launch { processImages(imageList, link) }
                }
            }
        }
    }

    private fun handleDefaultCase() {
        val url = param3
        val onPrimaryClipChangedListener = param1 as ClipboardManager.OnPrimaryClipChangedListener
        val clipboardManager = param2 as ClipboardManager

        DownloadUtils.runWithActivity(webView) { activity: Activity ->
            val vw = webView
            vw.clipChangedListener = onPrimaryClipChangedListener
            vw.clipboardManager = clipboardManager

            when {
                // Twitter is checked first, so a URL matching both takes that path, and a URL
                // matching neither only stores the clipboard objects.
                url.contains("https://twitter.com/") || url.contains("https://x.com/") -> {
                    handleTwitterUrl(url)
                }
                url.startsWith("https://www.tiktok.com/") && url.length > 50 && url.contains("video/") -> {
                    handleTiktokUrl(url)
                }
            }
        }
    }

    private suspend fun processVideos(videoList: List<*>, link: String) {
    }

    private suspend fun processImages(imageList: List<*>, link: String) {
    }

    private fun handleTwitterUrl(url: String) {
        // cookieString keeps the last handled URL, so repeating the same link skips the reload.
        if (webView.cookieString != url) {
            webView.tinyDb()!!.saveBoolean("facebook", false)
            webView.showLoadingScreen(true)
            webView.updateMediaState(true)
            webView.cookieString = url
            webView.binding!!.secondWebView.loadUrl("https://ssstwitter.com")
        }
    }

    private fun handleTiktokUrl(url: String) {
        val t = url.substringAfter("video/")
        // With no "?", p is all of t, so "video/1234567890123?lang=en" gives the 13-character id
        // "1234567890123", which passes the length check below.
        val p = t.substringBefore("?", t)
        webView.rawContent = url
        webView.tinyDb()!!.saveString("copiedTextSaved", url)

        if (p.length > 10) {
            webView.updateMediaState(true)
            webView.binding!!.secondWebView.loadUrl("https://savevideo.me/en")
        }
    }
}
