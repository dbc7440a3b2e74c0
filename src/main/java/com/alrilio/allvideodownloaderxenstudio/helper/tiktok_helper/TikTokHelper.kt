/*
 * Detects TikTok download links in two ways and hands them to the web view. Clipboard route:
 * ClipboardObserver sends each copied text to parseTiktokLinkToList, which builds one
 * GeneralVideoInfo, adds it to the web view's foundVideoList and shows the download button. Page
 * route: checkTiktokLink runs the js_get_html script in the second WebView, and handleJsResultBody
 * reads the returned HTML for download anchors. When no anchors have rendered yet, it calls
 * checkTiktokLink again, using the web view's selectedTab as the attempt counter. Both routes
 * report through updateMediaState, and the page route also checks rawContent before handing over
 * its list.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.tiktok_helper

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.util.JsonReader
import android.util.JsonToken
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.browser.GeneralWebView
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.helper.webview_helper.BrowserGeneralWorkKt
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import com.alrilio.allvideodownloaderxenstudio.models.TiktokUrlDetails
import java.io.StringReader
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.launch
import app.network.DownloadUtils
import o9.a_2

object TikTokHelper {

    fun evaluatePageHtmlBody(h: GeneralWebView, s1: String, activity: Activity) {
        Log.d("Tiktok_logs1", "checkTiktokLink: in 1")
        val string: String = h.resources.getString(R.string.js_get_html)
        val s = String.format(string, "'<html>'", "'html'", "'</html>'")
        val s2 =
            DownloadUtils.formatString(s, arrayOf("'<html>'", "'html'", "'</html>'"), 3)
        (h.binding!!.secondWebView as WebView).evaluateJavascript(s2) { result ->
            handleJsResultBody(h, s1, result)
        }
    }

    /**
     * evaluateJavascript hands back its result JSON-encoded, so the HTML arrives as a quoted
     * string; the lenient reader decodes it. s1 is the link being checked and is compared with
     * rawContent at the end.
     */
    fun handleJsResultBody(h: GeneralWebView, s1: String, s: String) {
        Log.d("Tiktok_logs1", "checkTiktokLink: in 2")

        val jsonReader = JsonReader(StringReader(s.toString())).apply { isLenient = true }
        Log.d("Tiktok_logs1", "jsonReader: $jsonReader")

        try {
            // A non-string result, such as a JSON null, returns without touching media state; the
            // finally block still closes the reader.
            if (jsonReader.peek() != JsonToken.STRING) {
                return
            }

            val nextString = jsonReader.nextString()
            Log.d("Tiktok_logs1", "nextString: $nextString")
            if (nextString == null) return

            val parsedHtml = a_2.J0(nextString) ?: throw IllegalArgumentException("parse(xmlString)")
            Log.d("Tiktok_logs1", "parse: $parsedHtml")

            val downloadDiv = parsedHtml.select("div.download_links") ?: throw IllegalArgumentException("downloadDiv")
            Log.d("Tiktok_logs1", "downloadDiv: $downloadDiv")

            // An empty selection means the links are not in the page yet.
            if (downloadDiv.isEmpty()) {
                // Links not rendered yet: retry up to 7 times, then give up
                if (h.selectedTab < 7) {
                    // The counter is only incremented here, never reset. For example, at 6 it
                    // becomes 7 and one more check runs; the next empty result sees 7 and gives
                    // up.
                    h.selectedTab++
                    checkTiktokLink(h, s1)
                } else {
                    h.updateMediaState(false)
                }
                return
            }

            val downloadLinks = downloadDiv.select("a[download]")
            Log.d("Tiktok_logs1", "select: $downloadLinks")

            val tiktokList = ArrayList<TiktokUrlDetails>()

            for (downloadLink in downloadLinks) {
                val downloadUrl = downloadLink.attr("href")
                val scriptTag = downloadLink.text()


                val scriptContent = scriptTag
                val unit = scriptContent
                    ?.split("–")
                    ?.getOrNull(1)
                    ?.trim()
                    ?.toString()
                    ?.split(" ")
                    ?.firstOrNull() ?: "16"

                val noWatermark = scriptContent?.contains("No Watermark", ignoreCase = true) == true

                requireNotNull(downloadUrl) { "downloadUrl" }

                // Anchors with an empty href are skipped, so the list can end up empty even when
                // anchors exist.
                if (downloadUrl.isNotEmpty()) {
                    // The two variants differ only in the "1" before "_720" in the title and in
                    // the description. The size is the parsed megabyte figure converted to bytes,
                    // truncated to Int.
                    val tiktokDetail = if (noWatermark) {
                        // No watermark scenario
                        val title = "Tiktok-${System.currentTimeMillis()}" + "1_720"
                        val desc = "Without_watermark_720"
                        val size = BrowserGeneralWorkKt.mbToBytes(unit.toDouble()).toInt()
                        TiktokUrlDetails(downloadUrl, title, desc, size)
                    } else {
                        // With watermark scenario
                        val title = "Tiktok-${System.currentTimeMillis()}" + "_720"
                        val desc = "With_watermark_720"
                        val size = BrowserGeneralWorkKt.mbToBytes(unit.toDouble()).toInt()
                        TiktokUrlDetails(downloadUrl, title, desc, size)
                    }
                    Log.d("Tiktok_logs1", "tiktokDetail: $tiktokDetail ")
                    tiktokList.add(tiktokDetail)
                }
            }

            Log.d(
                "startCopyToClipboardService",
                "arrayList: ${tiktokList.isNotEmpty()} - $h.tiktokUrl"
            )
            // Results are dropped when the web view's rawContent no longer equals the link this
            // check started with. In that case, or when the list is empty, the media state is
            // cleared instead.
            if (tiktokList.isNotEmpty() && s1 == h.rawContent) {
                h.handleTikTokList(h, tiktokList, tiktokList.first().tiktokUrl, s1)
            } else {
                h.updateMediaState(false)
            }


        } catch (e: Exception) {
            // Any failure in parsing, selection or number conversion clears the media state.
            e.printStackTrace()
            Log.d("Tiktok_logs1", "tiktokDetail: $e ")
            h.updateMediaState(false)

        } finally {
            jsonReader.close()
        }
    }

    fun checkTiktokLink(
        generalWebView: GeneralWebView, x: String
    ) {
        Log.d("Tiktok_logs1", "checkTiktokLink: in ")
        DownloadUtils.runWithActivity(generalWebView) { activity ->
            evaluatePageHtmlBody(generalWebView, x, activity)
        }
    }

    /**
     * Sets the media state to busy first. Without an activity nothing more happens. Otherwise the
     * text must parse as a URL, or the state is cleared and the call ends.
     */
    suspend fun parseTiktokLinkToList(
       generalWebView: GeneralWebView,
       parseUrl: String
   ){
       generalWebView.updateMediaState(true)
       val activity = generalWebView.activity
       if (activity != null) {
           // A parseUrl that is not a well-formed URL resets the media state and ends here.
           val url = try {
               URL(parseUrl)
           } catch (e: MalformedURLException) {
               generalWebView.updateMediaState(false)
               return
           }
           // A null result from fetchContent becomes 0.
           val intValue = DownloadUtils.fetchContent(url, 5000, 5000)?.toInt() ?: 0
           // For a link ending "video/123?lang=en", the title is "Tiktok_video-123". Without "?",
           // everything after "video/" is kept. Without "video/", the whole text is used.
           val title = "Tiktok_video-${parseUrl.substringAfter("video/").substringBefore("?", parseUrl.substringAfter("video/"))}"
           val filename = title
           Log.d("fileSize", "IOException: $intValue")
           val thumbnailUrl = System.currentTimeMillis().toString()
           val foundVideoUrl = parseUrl
           val originalUrl = parseUrl
           val webpageUrl = "720"
           val mimeType = "MP4_TYPE_URL"
           val website = "TikTok"
           val newVideoInfo =
               GeneralVideoInfo(
                   intValue,
                   filename,
                   foundVideoUrl,
                   originalUrl,
                   webpageUrl,
                   false,
                   null,
                   null,
                   mimeType,
                   generalWebView.getUrlText(),
                   website
               )
           // Duplicates are judged by GeneralVideoInfo's equals, so repeated copies of the same
           // link add one entry.
           if (!generalWebView.foundVideoList.contains(newVideoInfo)) {
               generalWebView.foundVideoList.add(newVideoInfo)
           }

           generalWebView.showDownloadButton(generalWebView)

           generalWebView.activity?.let { }
       }
    }

    /**
     * Holds one listener instance, so stopObserving removes exactly the listener that
     * startObserving added. Calls should be paired to avoid leaving it registered.
     */
    class ClipboardObserver(
        val context: Context,
        var generalWebView: GeneralWebView
    ) {

        private val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        /**
         * Only the first clip item's text is used; clips with no text are ignored.
         */
        private val clipboardListener = ClipboardManager.OnPrimaryClipChangedListener {
            val clipData = clipboardManager.primaryClip
            if (clipData != null && clipData.itemCount > 0) {
                val copiedText = clipData.getItemAt(0).text
                Log.d("ClipboardObserver", "New text copied: $copiedText")
                if (copiedText != null) {
                    handleNewClipboardContent(generalWebView, copiedText.toString())
                }
            }
        }

        private fun handleNewClipboardContent(
             h : GeneralWebView,
            copiedText: String
        ) {
            // Every copied text is passed on unfiltered; non-URL text is rejected inside
            // parseTiktokLinkToList. The coroutine runs in the web view's lifecycleScope, so it is
            // cancelled when that lifecycle is destroyed.
            h.lifecycleScope.launch {
                parseTiktokLinkToList( h, copiedText)
            }
            Log.d("ClipboardObserver", "Handling new clipboard content: $copiedText")
        }

        fun startObserving() {
            clipboardManager.addPrimaryClipChangedListener(clipboardListener)
            Log.d("ClipboardObserver", "Started observing clipboard changes.")
        }

        fun stopObserving() {
            clipboardManager.removePrimaryClipChangedListener(clipboardListener)
            Log.d("ClipboardObserver", "Stopped observing clipboard changes.")
        }
    }


}
