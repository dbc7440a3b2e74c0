/*
 * Classifies URLs and page data for the in-app browser and sets up the WebView that shows it. One
 * part reads video representations out of page markup, and the fb* helpers turn a quality label or
 * markup snippet into a file name, a resolution and a thumbnail URL. Two URL checkers map a loaded
 * resource or a visited page to a numeric code through ordered prefix and substring tests,
 * returning 0 when nothing matches, and the caller acts on that code. The WebView helpers
 * configure, reset or destroy a view. getCookie reads values from the shared CookieManager, and
 * checkSearch tests a query against WebViewConstants' blocked words.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import android.app.Activity
import android.content.ClipboardManager
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.network.WebViewConstants
import app.network.DownloadUtils.logMessage
import java.io.StringReader
import java.util.Locale
import o9.a_2
import s9.l_2
import t9.D_2
import t9.m1_2
import u9.e_2
import java.util.stream.Collectors

object BrowserGeneralWorkKt {

    /** The clipboard action's body (run through BrowserGeneralWorkSupplier), empty as the first commit has it. */
    @JvmStatic
    fun clipboardCheckAction(): Any = Unit

    @JvmStatic
    fun getDownloadLinkIfAnyFromClipboard(
        activity: Activity,
        parentView: View,
        callBack: (url: String, clipListener: ClipboardManager.OnPrimaryClipChangedListener, clipboard: ClipboardManager) -> Boolean
    ) {

        // The action is called on each global layout pass until one call completes without
        // throwing.
        val clipboardAction = BrowserGeneralWorkSupplier()

        try {
            // The listener fires after the next layout pass, so the action runs once the view tree
            // is laid out rather than at registration time.
            parentView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        clipboardAction()

                        // The listener is removed only after a call that does not throw, so a
                        // successful run happens once per registration.
                        parentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // This is reached only when the try block threw: the listener stays registered
                    // and the action is called once more, outside any catch.
                    clipboardAction()
                }
            })
            // Asks for a layout pass so that the global layout listener gets a chance to fire.
            parentView.requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getVideoResolutionsFromPageSource(pageSource: String): List<String> {
        val videoResolutionsArr = ArrayList<String>()

        try {

            if (pageSource.length > 0) {
                // The first pass keeps only the outer markup of each MPD element, joined by
                // newlines, so that the next parse sees nothing else from the page.
                val resourcesHtml =
                    a_2.J0(pageSource)
                        .getElementsByTag("MPD").stream().map { it.outerHtml() }


                val html1 = a_2.J0(resourcesHtml.collect(
                    Collectors.joining("\n")
                ) as String)

                // The second pass narrows the markup again, this time to Period elements.
                val periodStream =
                    html1.getElementsByTag("Period").stream().map { it.outerHtml() }

                // When the re-parsed Period markup has no body element, the method returns an
                // empty list and does not use the fallback below.
                val html = a_2.J0(
                    periodStream.collect(
                        Collectors.joining("\n")
                    ) as String
                ).select("body").first() as l_2?
                    ?: return emptyList()


                // Walks AdaptationSet elements among the body's children, then the Representation
                // elements among each set's children.
                for (adaptation in e_2(html.children()).select("AdaptationSet")) {
                    val reps = e_2((adaptation as l_2).children()).select("Representation")

                    for (rep in reps) {
                        val details = ArrayList<String>()

                        (rep as l_2).attr("FBQualityLabel")?.let { details.add(it) }

                        (rep.getElementsByTag("BaseURL").first() as l_2?)?.text()?.let { details.add(it) }


                        // A Representation that yields neither a label nor a BaseURL adds no
                        // entry.
                        if (details.isNotEmpty()) {
                            videoResolutionsArr.add(details.joinToString(", "))
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()

            // Fall back to the XML parser when the HTML parse fails
            try {
                // The fallback parses the whole pageSource again and reads every Representation
                // element directly, skipping the MPD, Period and AdaptationSet steps. Any error
                // here is ignored, so the list holds whatever was collected before the first
                // failure.
                val html =
                    D_2(m1_2()).parseInput(StringReader(pageSource), "")

                for (rep in html.select("Representation")) {
                    val details = arrayListOf<String>()


                    // The label is added only when the attribute is present, so a Representation
                    // without it contributes just its BaseURL.
                    if (rep.hasAttr("FBQualityLabel")) {
                        details.add(rep.attr("FBQualityLabel"))
                    }

                    (rep.getElementsByTag("BaseURL").first() as l_2?)?.text()?.let { details.add(it) }


                    if (details.isNotEmpty()) {
                        videoResolutionsArr.add(
                            details.joinToString(", ")
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }

        return videoResolutionsArr
    }


    /**
     * Builds "Facebook-" plus the current epoch milliseconds plus a suffix. An empty label gives
     * "Facebook-<millis> _Audio", "Source" gives "Facebook-<millis> _HD", and "720p" gives
     * "Facebook-<millis> _720p". Two calls within the same millisecond with the same label return
     * the same name.
     */
    fun fbMediaName(
        fBQualityLabel: String,
    ): String {
        var fname = (
                "Facebook-" + System.currentTimeMillis() + when (fBQualityLabel) {
                    "" -> {
                        " _Audio"
                    }

                    "Source" -> {
                        " _" + "HD"
                    }

                    else -> {
                        " _$fBQualityLabel"
                    }

                }
                )
        return fname
    }


    fun fbMediaResolution(
        fBQualityLabel: String,
    ): String {
        // An empty label maps to "-2" and "Source" maps to "1080". Any other label keeps its
        // number: "720p" gives "720", which the sheet's row shows as "720p".
        return when (fBQualityLabel) {
            "" -> {
                "-2"
            }

            "Source" -> {
                "1080"
            }


            else -> {
                // With no "p" in the label, the whole label is returned unchanged. For example,
                // "1440" stays "1440".
                fBQualityLabel.substringBefore("p", fBQualityLabel)
            }

        }
    }

    /**
     * Pulls an image URL out of an inline background style and undoes CSS escapes. Empty input
     * throws.
     */
    fun fbMediaThumb(
        parentXml: String,
    ): String {
        if (parentXml.isEmpty()) {
            throw IllegalArgumentException("parentXml cannot be empty")
        }
        // When the style marker is absent, substringAfter returns the whole input, so processing
        // continues on the full string.
        var thumbnail = parentXml.substringAfter("style=\"background: url")
        if (thumbnail.contains("https")) {
            // Takes the text after "https" and stops at the closing ")". It then trims trailing
            // quote characters left over from url('...') or url("...").
            thumbnail = thumbnail.substringAfter("https").substringBefore(")").trimEnd('\'', '"')
        }
        // The three replacements undo CSS hex escapes, which include a trailing space: \26 is "&",
        // \3a is ":" and \3d is "=". Any remaining backslashes and double quotes are then dropped.
        thumbnail = thumbnail
            .replace("\\26 ", "&")
            .replace("\\3a ", ":")
            .replace("\\3d ", "=")
            .replace("\\", "")
            .replace("\"", "")
        return thumbnail
    }


    /**
     * Returns the value of the named cookie for siteName. It returns null when the site has no
     * cookies or the name is not found, and throws on an empty site or cookie name.
     */
    fun getCookie(siteName: String, cookieName: String): String? {

        if (siteName.isEmpty()) {
            throw IllegalArgumentException("siteName cannot be empty")
        }
        if (cookieName.isEmpty()) {
            throw IllegalArgumentException("cookieName cannot be empty")
        }

        var CookieValue: String? = null
        val cookieManager: CookieManager? = CookieManager.getInstance()
        val cookies: String? = cookieManager?.getCookie(siteName)
        if (cookies != null && cookies.length != 0) {
            // Pairs are scanned from last to first, so when a name appears twice the later pair's
            // value is returned.
            val temp = cookies.split(";").asReversed().iterator()
            while (temp.hasNext()) {
                val ar1 = temp.next()
                if (ar1.isNotEmpty()) {
                    // The pair matches only when its name equals cookieName.
                    if (ar1.trim().substringBefore("=") == cookieName) {
                        // Everything after the first "=" is returned. A pair with
                        // no "=" is skipped.
                        val temp1 = ar1.split("=", limit = 2)
                        if (temp1.size > 1) {
                            // The value is split from the untrimmed pair with limit 2, so for
                            // "b=x=y" the cookie "b" gives "x=y".
                            CookieValue = temp1[1]
                            break
                        }
                    }
                }
            }
        }
        return CookieValue
    }

    /**
     * Matches str case-insensitively. Facebook and Threads match anywhere in str, while the
     * Instagram and Dailymotion tests require str to start with the https www prefix. A
     * non-matching URL resets the view to the platform default user agent, so an agent set for a
     * previous URL does not carry over.
     */
    fun setUserAgent(webView: WebView, str: String) {
        val webSettings: WebSettings = webView.settings

        // Check if the URL belongs to Facebook, Threads or Instagram
        val isFacebookOrThreads = str.contains("facebook.com", ignoreCase = true) ||
                str.contains("fb://fullscreen_video", ignoreCase = true) ||
                str.contains("threads.com/", ignoreCase = true) ||
                str.startsWith("https://www.instagram.com/", ignoreCase = true)
        val isdailymotion = str.startsWith("https://www.dailymotion.com/", ignoreCase = true)

        webSettings.userAgentString = if (isFacebookOrThreads || isdailymotion) {
            // Mobile Instagram User-Agent for these sites
            "Mozilla/5.0 (Linux; Android 6.0.1; SM-J500M Build/MMB29M) " +
                    "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/69.0.3497.100 Mobile Safari/537.36" +
                    " Instagram 37.0.0.21.97 Android (23/6.0.1; 640dpi; 1440x2560; " +
                    "samsung; en-US; SM-N910F; trlte; qcom; pt_PT; 98288242)"
        } else {
            // Default User-Agent
            WebSettings.getDefaultUserAgent(webView.context)
        }

        Log.d("UserAgent", "Applied User-Agent: ${webSettings.userAgentString}")
    }

    /**
     * Clears content and turns off JavaScript, DOM storage and zoom, and installs fresh default
     * clients. The WebView stays usable afterwards, and webViewSettings turns JavaScript and
     * storage back on.
     */
    fun clearWebView(webView: WebView) {
        webView.apply {
            removeAllViews()
            destroyDrawingCache()
            clearHistory()
            clearCache(true)
            settings.apply {
                javaScriptEnabled = false
                domStorageEnabled = false
                setSupportZoom(false)
                builtInZoomControls = false
                displayZoomControls = false
            }
            webChromeClient = WebChromeClient()
            webViewClient = WebViewClient()
        }
    }

    /**
     * destroy() is called last because the view must not be used after it. Callers must drop their
     * reference to it.
     */
    fun destroyWebView(webView: WebView) {
        webView.apply {
            removeAllViews()
            destroyDrawingCache()
            clearHistory()
            clearCache(true)
            destroy()

        }
    }

    /**
     * An exception from any setter is printed, and every setter after it in the block is skipped.
     */
    fun webViewSettings(webView: WebView) {
        webView.apply {
            try {
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadWithOverviewMode = true
                    setRenderPriority(WebSettings.RenderPriority.HIGH)
                    // Cached responses are used even when they have expired, and the network is
                    // used only when nothing is cached.
                    cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    mediaPlaybackRequiresUserGesture = true
                    domStorageEnabled = true
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                    useWideViewPort = true
                    saveFormData = true
                    setEnableSmoothTransition(true)
                    javaScriptCanOpenWindowsAutomatically = true
                    setSupportMultipleWindows(true)
                    allowUniversalAccessFromFileURLs = false
                    allowFileAccessFromFileURLs = false
                    javaScriptCanOpenWindowsAutomatically = true
                }
                setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Uses binary multiples: 1.5 MB gives 1.5 × 1024 × 1024 = 1572864.0 bytes.
     */
    fun mbToBytes(mb: Double): Double {
        val kb = mb * 1024  // MB to KB
        return kb * 1024    // KB to Bytes
    }

    /**
     * Calls the callback once, with true on the first blocked word found in the query and false
     * otherwise. An exception prints the stack trace and the callback is never called. Empty
     * queries throw.
     */
    fun checkSearch(query: String, callback: (Boolean) -> Unit) {
        if (query.isEmpty()) {
            throw IllegalArgumentException("query cannot be empty")
        }
        try {
            // Only the query is lowercased, so a blocked word that contains uppercase letters can
            // never match.
            val lowered = query.lowercase(Locale.ROOT)
            for (da in WebViewConstants().blockedWords) {
                if (lowered.contains(da)) {
                    callback(true)
                    return
                }
            }
            callback(false)
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return
    }


    /**
     * Tests run in a fixed order and the first match returns its code. A URL matching nothing
     * returns 0. Empty arguments throw.
     */
    fun checkAndProcessUrl(url: String, loadUrl: String, mTag: String): Int {
        if (url.isEmpty()) {
            throw IllegalArgumentException("url cannot be empty")
        }
        if (loadUrl.isEmpty()) {
            throw IllegalArgumentException("loadUrl cannot be empty")
        }
        if (mTag.isEmpty()) {
            throw IllegalArgumentException("mTag cannot be empty")
        }
        Log.d("dailyMotionContent123", "dailyMotionContent1: " + url)
        // This is the only test that looks at loadUrl: the page being loaded must mention reddit
        // as well as the resource URL.
        if(loadUrl.contains("reddit") && url.contains("reddit.com")) {
            logMessage(mTag, "onLoadResource: reddit $url")
            return 100
        }else if (url.startsWith("https://www.dailymotion.com")) {
            logMessage(mTag, "onLoadResource: urlDailymotion $url")
            return 101
        } else if ((url.startsWith("https://i.pinimg.com/originals") || url.startsWith("https://i.pinimg.com/736x")) && (url.contains(".png") || url.contains(".jpg"))) {
            logMessage(mTag, "onLoadResource: urlPinterest- img $url")
            return 102
        } else if (url.startsWith("https://v1.pinimg.com/videos") && url.contains(".m3u8") && !url.contains("w.m3u8") && !url.contains(
                "_audio.m3u8"
            )
        ) {
            logMessage(mTag, "onLoadResource: urlPinterest- contains $url")
            return 103
        } else if (url.startsWith("https://www.imdb.com/video")) {
            logMessage(mTag, "onLoadResource: urlIMDB- contains $url")
            return 104
        } else if (url.startsWith("https://img-9gag-fun.9cache.com/photo/") && (url.contains("svvp9.") || url.endsWith(
                ".mp4"
            )) && !url.contains("youtube.com")
        ) {
            logMessage(mTag, "onLoadResource: 9gag- contains $url")
            return 105
        } else if (url.startsWith("https://dms.licdn.com/playlist/vid") && !url.contains("youtube.com")
        ) {
            logMessage(mTag, "onLoadResource: linkedIn- contains $url")
            return 106
        } else if (url.startsWith("https://likee.video/") && url.contains("/video/")) {
            logMessage(mTag, "onLoadResource: url_likee- $url")
            return 107
        } else if ((url.startsWith("https://www.fandom.com/")
            || url.contains("www.fandom.com")) && url.contains("videoId=")
        ) {
            logMessage(mTag, "onLoadResource: fandomUrl- $url")
            return 108
        } else if (url.startsWith("https://videos-cloudflare.jwpsrv.com") && url.contains("/videos/") && url.endsWith(
                ".ts"
            )
        ) {
            logMessage(mTag, "onLoadResource: fandomUrl2- $url")
            return 109
        }

        return 0
    }


    /**
     * Maps a visited URL to a code with ordered tests, where the first match wins and 0 means no
     * match. Several branches share 110, and codes 104, 107 and 103 are also returned by
     * checkAndProcessUrl.
     */
    fun checkAndProcessVisitedHistoryUrls(url: String, fbComplexUrl: String, searchViewText: String, mTag: String): Int
    {

                Log.d(
                    "sdascaswrrhy",
                    "onPageStarted: $url - $fbComplexUrl - $searchViewText - $mTag"
                )
                // Any URL containing instagram.com or reddit.com is caught here, before any later
                // test can see it.
                if (url.startsWith("https://mobile.twitter.com") ||
                    url.contains("instagram.com")||
                    url.contains("reddit.com")
                ) {
                    Log.d("sdascaswrrhy", "fbComplexUrl")
                    WebViewConstants.onePx
                    return 110
                } else if (url.contains("facebook.com")
                    && fbComplexUrl != searchViewText) {
                    logMessage(
                        mTag,
                        "doUpdateVisitedHistory: fbComplexUrl: hide"
                    )
                    Log.d("sdascaswrrhy", "fbComplexUrl")
                    return 110
                } else if (url.startsWith("https://www.imdb.com/video")) {
                    logMessage(
                        mTag,
                        "doUpdateVisitedHistory: imdb url $url"
                    )
                    return 104
                } else if (url.startsWith("https://www.ted.com/talks/")) {
                    logMessage(
                        mTag,
                        "doUpdateVisitedHistory: ted url $url"
                    )
                    return 111
                } else if (url.startsWith("https://likee.video") &&
                    url.contains("/video/")
                ) {
                    logMessage(
                        mTag,
                        "doUpdateVisitedHistory: likee: url $url"
                    )
                    return 107
                } else if (url.startsWith("https://www.tiktok.com/") && !url.contains("video/")
                ) {
                    logMessage(
                        mTag,
                        "doUpdateVisitedHistory: url_tiktok: titkok browser called"
                    )
                    return 112
                }
                else if (url.startsWith("https://www.tiktok.com/") &&
                    !url.startsWith("https://www.tiktok.com/discover") &&
                    !url.startsWith("https://www.tiktok.com/inbox") &&
                    !url.startsWith("https://www.tiktok.com/profile") &&
                    !(url == "https://www.tiktok.com/?lang=en")
                ) {
                    logMessage(
                        mTag,
                        "doUpdateVisitedHistory: url_tiktok: titkok copy called"
                    )
                    return 113
                }
                else if (url.startsWith("https://www.pinterest.com/")
                ) {
                    logMessage(
                        mTag,
                        "doUpdateVisitedHistory: pinterest"
                    )
                    return 103
                }
                else if (searchViewText.startsWith("https://www.google.com/") ||
                    searchViewText.startsWith("http://www.google.com/") ||
                    url.startsWith("https://m.youtube.com/")
                ) {
                    return 110

                } else if (url.startsWith("https://twitter.com/") || url.startsWith("https://x.com/")) {
                    logMessage(
                        mTag,
                        "doUpdateVisitedHistory: twitter url $url"
                    )
                    return 114
                }

        return 0
    }
}
