/*
 * Drives third-party download pages loaded in the browser fragment's WebView by injecting
 * JavaScript that fills a link field and clicks submit, then reads back what the page produced.
 * onPageFinished starts the TikTok path: one second after a tiktok.com page finishes loading,
 * injectTikTokScript submits gWeb.tiktokUrl and then calls TikTokHelper.checkTiktokLink. The other
 * path starts at injectDownloadScript, whose script result goes to a WebViewActivityCallback
 * tagged 0. handleScriptResult then fetches the page HTML into a callback tagged 1, and
 * handleScriptFallbackResult parses that HTML with Jsoup. The steps share state kept on the
 * fragment: tiktokUrl, tiktokCheckCount, lastMessageTime and foundVideoList.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import android.app.Activity
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import app.browser.GeneralWebView as BrowserFragment
import app.browser.loadingUiCoroutine
import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.helper.tiktok_helper.TikTokHelper
import org.json.JSONObject
import org.jsoup.Jsoup

class WebviewDWebClient(private val gWeb: BrowserFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        try {
            // A null currentUrl becomes an empty string, so it falls through to the non-TikTok
            // branch instead of throwing.
            if (gWeb.currentUrl.orEmpty().startsWith("https://www.tiktok.com/")) {
                val x = gWeb.tiktokUrl
                Log.d("Tiktok_logs", "isValidUrl: $x - ${URLUtil.isValidUrl(x)} $url")
                // URLUtil.isValidUrl returns false for null or empty input, so nothing is
                // scheduled until tiktokUrl holds a usable link.
                if (URLUtil.isValidUrl(x)) {
                    gWeb.mainHandler.postDelayed({
                        // tiktokUrl is read again when the delayed task runs. If it was cleared
                        // during the one-second wait, injection is skipped; if it changed, the
                        // newer value is the one submitted.
                        gWeb.tiktokUrl?.let { injectTikTokScript(gWeb, it) }
                    }, 1000)
                    return
                }
            } else if (URLUtil.isValidUrl(gWeb.cookieString)) {
                gWeb.mainHandler.postDelayed({
                }, 1500)
            }
        } catch (_: Exception) {
        }
    }

    // Fills the page's url field with the link and presses its submit button
    fun injectTikTokScript(gWeb: BrowserFragment, x: String) {
        // The script fills the field only when it is empty, so a repeat run on a page that already
        // holds a link neither overwrites it nor clicks submit again. JSONObject.quote turns the
        // link into an escaped, double-quoted JavaScript string literal, so quotes or backslashes
        // in it cannot break the script.
        DownloadUtils.runWithActivity(gWeb) { _ ->
            gWeb.binding!!.webView.evaluateJavascript(
                """
                            (function() {
                                var textField = document.getElementsByClassName('url_input')[0];
                                if (textField && !textField.value.trim()) {
                                    textField.value = ${JSONObject.quote(x)};
                                    var downloadButton = document.getElementsByClassName('submit')[0];
                                    if (downloadButton && textField.value.trim().length > 0) {
                                        downloadButton.click();
                                    }
                                }
                            })()
                        """.trimIndent()
            ) {
                Log.d("Tiktok_logs", "checkTiktokLink: script")
                // This callback runs after the script has been evaluated. The check counter is
                // reset to zero before checkTiktokLink, so each submitted link starts its checks
                // from the beginning.
                gWeb.tiktokCheckCount = 0
                TikTokHelper.checkTiktokLink(gWeb, x)
            }
        }
    }

    // Submits the link, then reads the resulting page and collects its download buttons
    fun injectDownloadScript(gWeb: BrowserFragment, x: String) {
        // This uses the same fill-and-submit guard as the TikTok script, but targets the element
        // ids main_page_text and submit. The script's result goes to a WebViewActivityCallback
        // tagged 0, together with the activity that runWithActivity supplies.
        DownloadUtils.runWithActivity(gWeb) { activity ->
            gWeb.binding!!.webView.evaluateJavascript(
                """
                            (function() {
                                var textField = document.getElementById('main_page_text');
                                if (textField && !textField.value.trim()) {
                                    textField.value = ${JSONObject.quote(x)};
                                    var downloadButton = document.getElementById('submit');
                                    if (downloadButton && textField.value.trim().length > 0) {
                                        downloadButton.click();
                                    }
                                }
                            })()
                        """.trimIndent(),
                WebViewActivityCallback(gWeb, activity, 0)
            )
        }
    }

    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Log.d("sdascaswrrhy", "onPageStarted: 3")
        super.onPageStarted(view, url, favicon)
    }

    companion object {
        /** The submit script has run: reads the resulting page (WebViewActivityCallback 1). */
        @JvmStatic
        fun handleScriptResult(gWeb: BrowserFragment, activity: Activity, result: String?) {
            // A null script result ends the chain here, so the page HTML is never requested.
            if (result == null) return
            // innerHTML leaves out the root element itself, so it is wrapped in html tags to give
            // Jsoup a whole document. evaluateJavascript hands the string to the callback tagged 1
            // as a JSON-encoded value.
            gWeb.binding!!.webView.evaluateJavascript("'<html>' + document.documentElement.innerHTML + '</html>'", WebViewActivityCallback(gWeb, activity, 1))
        }

        /** Collects the download page's links; a page saying the tweet has no video hides the loader and the button. */
        @JvmStatic
        fun handleScriptFallbackResult(gWeb: BrowserFragment, activity: Activity, html: String?) {
            // An empty string is treated like null, so neither reaches the no-video check, and
            // Jsoup parses nothing.
            val page = html?.takeIf { it.isNotEmpty() }
            if (page != null && page.contains("tweet doesn't have a video")) {
                gWeb.loadingUiCoroutine(false)
                gWeb.updateMediaState(false)
                // The timestamp moves only once messageInterval has passed since the last one. For
                // example, with an interval of 3000 and a last time of 10000, a call at 12000
                // leaves it unchanged, while a call at 13500 sets it to 13500.
                if (SystemClock.elapsedRealtime() - gWeb.lastMessageTime >= gWeb.messageInterval) {
                    gWeb.lastMessageTime = SystemClock.elapsedRealtime()
                }
                return
            }
            val links = ArrayList<Pair<String, String>>()
            // Only anchors with class dl-button are considered. With a null page the select is
            // skipped and links stays empty.
            val document = page?.let { Jsoup.parse(it) }
            document?.select("a.dl-button")?.forEach { element ->
                val href = element.attr("href")
                // Every lowercase x in the text is removed, even inside words, so "1280x720"
                // becomes "1280720". The label check below compares against this edited text.
                val label = element.text().replace("x", "")
                // A link is kept only if its href is non-empty, does not point at play.google.com,
                // passes URLUtil.isValidUrl, and its edited label is not exactly Convert to MP3.
                if (href.isNotEmpty() && !href.contains("https://play.google.com/") &&
                    URLUtil.isValidUrl(href) && label != "Convert to MP3"
                ) {
                    links.add(Pair(href, label))
                }
            }
            if (links.isNotEmpty()) {
                gWeb.view?.post {
                }
            }
        }

        /** After a download page's links are read: hides the loader and keeps one found video per link. */
        @JvmStatic
        fun hideLoaderAndCheckDuplicates(client: WebviewDWebClient) {
            val gWeb = client.gWeb
            gWeb.loadingUiCoroutine(false)
            // distinctBy keeps the first entry for each videoLink in list order. For example, [A,
            // B, A2], where A2 shares A's link, becomes [A, B].
            val unique = gWeb.foundVideoList.distinctBy { it.videoLink }
            // The list is cleared and refilled in place rather than replaced, so any holder of the
            // same list object sees the deduplicated contents.
            gWeb.foundVideoList.clear()
            gWeb.foundVideoList.addAll(unique)
            gWeb.showDownloadButton(gWeb)
        }
    }
}
