package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.O0_2
import androidx.lifecycle.lifecycleScope
import com.alrilio.allvideodownloaderxenstudio.helper.reddit_helper.RedditViewInterface
import com.alrilio.allvideodownloaderxenstudio.models.History
import com.alrilio.allvideodownloaderxenstudio.models.TabsHistory
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import app.download.fragment.FacebookVideoBottomSheet as DialogBottomSheetFragment
import app.browser.GeneralWebView
import app.browser.loadingUiCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.DownloadUtils
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL
import android.os.SystemClock
import app.network.WebViewConstants
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.helper._9gag_helper._9GagHelper
import com.alrilio.allvideodownloaderxenstudio.helper.facebook_helper.FaceBookHelper
import com.alrilio.allvideodownloaderxenstudio.helper.reddit_helper.RedditHelper

class MyWebviewClient(
    val browser: GeneralWebView,
    val hostView: View
) : WebViewClient() {
    var loadCalled = 0

    override fun shouldOverrideUrlLoading(webView: WebView, s: String): Boolean {
        Log.e("shouldOverrideUrlLoading", "shouldOverrideUrlLoading: $s")
        browser.currentUrl = s

        if (!s.startsWith("fb://") && !s.startsWith("blob:")) {
            // The load is skipped once the fragment has no activity. It is also skipped if the
            // lifecycle scope is cancelled before the main-thread block runs.
            browser.lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    if (browser.activity != null) {
                        webView.loadUrl(s)
                    }
                }
            }
        }
        return true
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        // A request passes through only when its host is not a whole line of the blockList text,
        // with or without the ":::::" marker. A host that occurs only inside a longer entry is not
        // blocked.
        request?.url?.let { uri ->
            val host = uri.host ?: return super.shouldInterceptRequest(view, request)

            // Hosts listed in the app's block list get an empty response
            if (AppClass.application?.blockList.toString().lineSequence().none { it.removePrefix(":::::") == host }
            ) {
                return super.shouldInterceptRequest(view, request)
            }

            Log.d("AdBlock123456", "Blocking URL: ${request.url}")
            // A blocked request gets an empty 200-style body rather than a network error, so the
            // page sees a resource with no content.
            val emptyResponse = "".toByteArray()
            val responseStream: InputStream = ByteArrayInputStream(emptyResponse)
            return WebResourceResponse(
                "text/plain",
                "utf-8",
                responseStream
            )
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        Log.e("doUpdateVisitedHistory", "doUpdateVisitedHistory: $url")

        super.doUpdateVisitedHistory(view, url, isReload)
        if (browser.activity == null) {
            return
        }

        // Instagram Lite store links leave the address bar, history and footer state untouched.
        if (url.contains("package=com.instagram.lite")) {
            return
        }
        // Only IndexOutOfBoundsException from setText is absorbed. A null binding still throws.
        try {
            browser.binding!!.webBinding.searchEditText.setText(url)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("Debug", "Caught exception in text update: ", e)
        }

        browser.pendingUrl = url

        val searchQuery = browser.currentUrl.orEmpty()
        val logTag = browser.logTag

        // An invalid URL gives an empty host. A valid URL that URL() still rejects also gives an
        // empty host.
        val host_name = if (URLUtil.isValidUrl(url)) {
            try {
                URL(url).host
            } catch (e: MalformedURLException) {
                ""
            }
        } else {
            ""
        }

        // YouTube pages get the callback with false, every other page with true
        val callback = visitedHistoryCallback(view, browser, this)
        // With false, the callback only refreshes the navigation buttons and leaves
        // shouldCheckAgain as it was.
        if (url.contains("https://m.youtube.com")) {
            callback(false)
        } else if (url.contains("https://www.youtube.com")) {
            callback(false)
        } else {
            callback(true)
        }

        // A history row is written only when the URL differs from the previous one, so repeated
        // callbacks for the same page add one entry. Tab history below is updated on every call.
        if (browser.referrerUrl != url) {
            browser.referrerUrl = url
            browser.mainViewModel.dataRepo?.addHistory(
                History(0, host_name, url, System.currentTimeMillis(), 1)
            )
        }

        browser.mainViewModel.updateTabHistory(
            (host_name),
            url,
            System.currentTimeMillis()
        )

        //Tabs History
        val tabsHistory = TabsHistory(0, 0, url, System.currentTimeMillis())
        Log.d("currentIndex123", "addHistory:")
        Log.d("currentIndex", "addInHistory:")
        val visitedUrls = browser.urlHistory
        // The URL is appended only when it differs from the last one, or when visitedUrls is empty
        // (a restored tab with no history).
        if (url != visitedUrls.lastOrNull()) {
            Log.d("currentIndex123", "addHistory:")
            browser.urlHistory.add(url)
            browser.lifecycleScope.launch(Dispatchers.IO) {
                browser.saveVisitedUrl(url)
            }
        }
        Log.d("tabsHistory", "doUpdateVisitedHistory: $url")
        // Written on every call, including repeats of the same URL.
        browser.mainViewModel.dataRepo?.addTabsHistory(tabsHistory)

        // Each site result code picks one branch below. Any code not listed falls through to the
        // final else.
        val result = BrowserGeneralWorkKt.checkAndProcessVisitedHistoryUrls(
            url,
            browser.threadsContent,
            browser.getUrlText(),
            logTag
        )

        Log.d("sdascaswrrhy", "onPageStarted: $result")

        if (result == 110) {
            DownloadUtils.hideButton(browser.binding!!.footerLayout)
            // Only the first URL seen while the field is empty is kept.
            if (browser.facebookLinkFetch == "") {
                browser.facebookLinkFetch = url
            }
            DownloadUtils.logMessage(logTag, "doUpdateVisitedHistory: $url : hostName : $host_name")
            return
        } else if (result == 104) {
            try {
                if (browser.activity == null) {
                    return
                }
                DownloadUtils.showButton(browser.binding!!.footerLayout)
                Log.d("checkForDailyMotion", "dailyMotionContent1: $url")
                browser.handleDailyMotionContent(url)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (result == 111) {
            try {
                if (browser.activity == null) {
                    return
                }
                DownloadUtils.showButton(browser.binding!!.footerLayout)

                try {
                    // Bails out when the fragment view is gone, because the parse step needs it.
                    if (browser.view == null) {
                        return
                    }
                    Log.d("checkForDailyMotion", "dailyMotionContent3: $url")
                    DownloadUtils.runWithActivity(browser) {
                        browser.handleDailyMotionContent(url)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (result == 107) {
            try {
                if (browser.activity == null) {
                    return
                }
                browser.binding!!.webView.loadUrl(
                    "javascript:\n" +
                            "function removeDialog(){\n" +
                            "    var openDialog= document.getElementsByClassName(\"modal modal-mask like-common-modal play-video-download-modal \");\n" +
                            "    for(var i = 0; i< openDialog.length; i++){\n" +
                            "    \topenDialog[i].parentNode.removeChild(openDialog[i]);\n" +
                            "    }\n" +
                            "    var fullExperienceDialog= document.getElementsByClassName(\"modal modal-mask like-common-modal bottom-download-modal \");\n" +
                            "    for(var i = 0; i< fullExperienceDialog.length; i++){\n" +
                            "    \tfullExperienceDialog[i].parentNode.removeChild(fullExperienceDialog[i]);\n" +
                            "    }\n" +
                            "}\n" +
                            "window.onscroll = removeDialog();\n" +
                            "window.onload = removeDialog();\n" +
                            "window.onloadeddata = removeDialog();\n" +
                            "window.onloadedmetadata = removeDialog();\n" +
                            "window.onloadstart = removeDialog();\n"
                )
                DownloadUtils.showButton(browser.binding!!.footerLayout)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (result == 112) {
            browser.binding!!.webView.loadUrl(
                "javascript:\n" +
                        "function removeDialog(){\n" +
                        "    var openDialog= document.getElementsByClassName(\"tiktok-py8jux-DivModalContainer e1gjoq3k0 \");\n" +
                        "    for(var i = 0; i< openDialog.length; i++){\n" +
                        "    \topenDialog[i].parentNode.removeChild(openDialog[i]);\n" +
                        "    }\n" +
                        "}\n" +
                        "window.onscroll = removeDialog();\n" +
                        "window.onload = removeDialog();\n" +
                        "window.onloadeddata = removeDialog();\n" +
                        "window.onloadedmetadata = removeDialog();\n" +
                        "window.onloadstart = removeDialog();\n"
            )
            DownloadUtils.showButton(browser.binding!!.footerLayout)
            browser.loadingUiCoroutine(false)
            // Only after at least one page load: pending handler work is dropped, then the second
            // share icon and the platform entry in the share sheet are clicked.
            if (browser.pageLoadCount > 0) {

                browser.backgroundHandler!!.removeCallbacksAndMessages(null)
                DownloadUtils.logMessage(logTag, "doUpdateVisitedHistory: url_tiktok TIKTOK_BROWSER inside")
                browser.binding!!.webView.evaluateJavascript(
                    "var elements = document.querySelectorAll('[data-e2e=\"share-icon\"]');" +
                            "if (elements.length > 1) elements[1].click();",
                    null
                )

                browser.binding!!.webView.evaluateJavascript(
                    "document.querySelector('[data-e2e=\"share-item-text\"][class=\"css-11sjydx-DivPlatName ecs0bqp9\"]').click();",
                    null
                )
            }
        } else if (result == 113) {

            browser.binding!!.webView.loadUrl(
                "javascript:\n" +
                        "function removeDialog(){\n" +
                        "    var openDialog= document.getElementsByClassName(\"tiktok-py8jux-DivModalContainer e1gjoq3k0 \");\n" +
                        "    for(var i = 0; i< openDialog.length; i++){\n" +
                        "    \topenDialog[i].parentNode.removeChild(openDialog[i]);\n" +
                        "    }\n" +
                        "}\n" +
                        "window.onscroll = removeDialog();\n" +
                        "window.onload = removeDialog();\n" +
                        "window.onloadeddata = removeDialog();\n" +
                        "window.onloadedmetadata = removeDialog();\n" +
                        "window.onloadstart = removeDialog();\n"
            )

            DownloadUtils.showButton(browser.binding!!.footerLayout)
            // Skips the home page and the for-you feed. The URL must be longer than 50 characters
            // and contain "video/". For example, ".../video/7212345678901234567?lang=en" gives
            // videoId "7212345678901234567". With no '?', everything after "video/" is kept.
            if ((url != "https://www.tiktok.com/" && !url.startsWith("https://www.tiktok.com/foryou?")) && url.length > 50 && url
                    .contains("video/")
            ) {
                Log.d("Tiktok_logs", "checkTiktokLink: 1 ")
                val videoId = url.substringAfter("video/").let {
                    it.substringBefore("?", it) // Extract substring until '?'
                }
                DownloadUtils.logMessage(logTag, "doUpdateVisitedHistory: url_tiktok id $videoId")
                browser.rawContent = url
                // Short IDs (10 characters or fewer) keep rawContent but never start the second
                // WebView.
                if (videoId.length > 10) {
                    browser.loadingUiCoroutine(true)
                    browser.binding!!.secondWebView.loadUrl("https://savevideo.me/en")
                }

            }
        } else if (result == 103) {
            // Progress is hidden only when a non-empty search query differs from the loaded URL.
            if (url != searchQuery && searchQuery != "") {
                browser.loadingUiCoroutine(false)
            }
            DownloadUtils.showButton(browser.binding!!.footerLayout)
        } else if (result == 114) {
            DownloadUtils.runWithActivity(browser) {
                DownloadUtils.showButton(browser.binding!!.footerLayout)
                browser.binding!!.footerLayout.isClickable = false
                browser.binding!!.footerLayout.isFocusable = false
                val layoutParams = browser.binding!!.footerLayout.layoutParams as ViewGroup.MarginLayoutParams
                // setMargins takes pixels, so the footer sits 80 px up regardless of screen
                // density.
                layoutParams.setMargins(0, 0, 0, 80)
                browser.binding!!.footerLayout.layoutParams = layoutParams
            }
            browser.loadingUiCoroutine(false)
        } else {
            // For unknown codes, shows the footer and sets shouldCheckAgain to true, only while an
            // activity is attached.
            DownloadUtils.runWithActivity(browser, visitedHistoryHandler(browser, true))
        }
    }

    private class visitedHistoryHandler(val browser: GeneralWebView, val showFooter: Boolean) :
        (Activity) -> Unit {
        override fun invoke(activity: Activity) {
            if (showFooter) {
                DownloadUtils.showButton(browser.binding!!.footerLayout)
            }
            browser.shouldCheckAgain = true
        }

    }

    /**
     * Runs on the main thread through the lifecycle scope. It clears shouldCheckAgain only when
     * called with true.
     */
    private class visitedHistoryCallback(
        val view: WebView,
        val browser: GeneralWebView,
        val wvClient: MyWebviewClient
    ) :
        (Boolean) -> Unit {
        override fun invoke(isNotYoutube: Boolean) {
            browser.lifecycleScope.launch(Dispatchers.Main) {
                browser.updateNavigationButtons(view)
                if (isNotYoutube) {
                    browser.shouldCheckAgain = false
                }
            }
        }
    }

    /**
     * The Reddit size counters restart on every page start. The per-page download fields are
     * cleared only when the video indicator was showing or the current URL is a Vimeo page.
     */
    override fun onPageStarted(view: WebView?, url: String?, favIcon: Bitmap?) {
        RedditViewInterface.feedSize = 0
        RedditViewInterface.singleSize = 0
        RedditViewInterface.shredditSize = 0
        super.onPageStarted(view, url, favIcon)
        Log.e("pagestartedUrl", "onPageStarted: $url")
        val videoFound = browser.binding!!.ivVideoFound
        if ((videoFound.visibility == View.VISIBLE) || browser.getUrlText().startsWith("https://vimeo.com/")) {
            DownloadUtils.showButton(browser.binding!!.ivNoVideoFound)

            DownloadUtils.hideButton(browser.binding!!.ivVideoFound)

            browser.videoLink = ""
            browser.lastThumbnail = ""
            browser.pinterestTitle = ""
            browser.rawContent = ""
            browser.facebookTitleSSC = ""
            browser.threadsContent = ""
            browser.lastRedditUrl = ""
            browser.downloadFileName = ""
        }

        DownloadUtils.showButton(browser.binding!!.contentView)
        // Disabled on each page start; nothing here turns it back on.
        browser.binding!!.webBinding.searchEditText.isEnabled = false
    }

    override fun onPageFinished(view: WebView, url: String) {
        Log.e("lastloadedUrlfetched", "onPageFinished: $url")
        //Token save
        try {
            val sessionId = BrowserGeneralWorkKt.getCookie(url, "sessionid")
            val csrftoken = BrowserGeneralWorkKt.getCookie(url, "csrftoken")
            val userId = BrowserGeneralWorkKt.getCookie(url, "ds_user_id")

            // The session id and user id are stored only when all three cookies are present. The
            // CSRF token is read but not kept.
            if (sessionId != null && csrftoken != null && userId != null) {
                GeneralWebView.sharedUrl = sessionId
                GeneralWebView.sharedTitle = userId
            }

            Log.d("Tiktok_logs", "parseThreadData02: $url")

            // Any exception above or below is swallowed. If a cookie lookup throws,
            // super.onPageFinished and the page scripts are skipped.
            super.onPageFinished(view, url)

            // The page HTML is handed to the mJava object. If this WebView exposes no such object,
            // the script fails inside the page and nothing reaches the app.
            if (url.startsWith("https://www.threads.com/")) {
                view.evaluateJavascript(
                    "mJava.getThreadData(document.documentElement.outerHTML);",
                    null
                )
            }

            if (url.startsWith("https://www.tiktok.com/")) {
                Log.d("startCopyToClipboardService", "startCopyToClipboardService: ")
            }

            if (url.startsWith("https://vimeo.com/")) {
                view.evaluateJavascript(
                    "mJava.vimeoContent(document.documentElement.outerHTML);",
                    null
                )
            }
        } catch (e: Exception) {

        }
    }


    override fun onLoadResource(view: WebView, url: String) {
        Log.d("dailyMotionContent1234","onLoadResource: ${url}")
        Log.d("dailyMotionContent1234","onLoadResourceUrl: ${view.url}")

        // The resource checks (and super.onLoadResource) run only while the lifecycle scope is active.
        browser.lifecycleScope.launch {
            onLoadResourceBody(view, url) { v, u -> super.onLoadResource(v, u) }
        }
    }

    companion object {
        /**
         * classId 0 hides the footer and fetches video links off the main thread. Any other value
         * shows the bottom sheet with an empty list, and only when a fragment manager is available.
         */
        @SuppressLint("SuspiciousIndentation")
        @JvmStatic
        fun runLambda(generalWeb: GeneralWebView, classId: Int) {
            if (classId == 0) {
                DownloadUtils.runWithActivity(generalWeb) {
                    DownloadUtils.hideButton(generalWeb.binding!!.footerLayout)
                    generalWeb.lifecycleScope.launch(Dispatchers.IO) {
                        generalWeb.fetchVideoLinks()
                    }
                }
                return
            }
            DownloadUtils.runWithActivity(generalWeb) {
                val fragmentManager = generalWeb.activity?.supportFragmentManager
                if (fragmentManager != null) {
                    DialogBottomSheetFragment(ArrayList()) {
                        O0_2(generalWeb.requireContext()) {
                            generalWeb.mainViewModel.triggerNavigateToDownloads()
                        }.i()
                    }.show(fragmentManager, "DialogBottomSheetFragment")
                }
            }
        }

        /**
         * The HTML stored here becomes the threadsContent argument of the next visited-history
         * check. It is stored only while an activity is attached.
         */
        fun parseThreadData(generalWebView: GeneralWebView, str: String) {
            Log.d("gettdatafromthread123", "parseThreadData: again")
            DownloadUtils.runWithActivity(generalWebView) {
                generalWebView.threadsContent = str
            }
        }

        /**
         * Does nothing when the binding or its WebView is null.
         */
        fun handleWebViewCoroutine(generalWebView: GeneralWebView) {
            generalWebView.lifecycleScope.launch(Dispatchers.Main) {
                generalWebView.binding?.webView?.let { generalWebView.updateNavigationButtons(it) }
            }
        }
    }
}

// superOnLoadResource forwards to WebViewClient.onLoadResource of the calling client
private fun MyWebviewClient.onLoadResourceBody(
    webView: WebView,
    str: String?,
    superOnLoadResource: (WebView, String?) -> Unit
) {
    // The post-increment logs the count before raising it, so the first call logs 0.
    Log.d("sdascaswrrhy", "onLoadResources: 5 " + this.loadCalled++ + ' ' + str)
    // The base handler runs before the null check, so it sees every resource, null ones included.
    superOnLoadResource(webView, str)
    if (str == null) {
        return
    }
    var generalWeb: GeneralWebView = this.browser
    // This outer catch keeps any failing handler from escaping the WebView callback. Such failures
    // are only printed.
    try {
        val activity = generalWeb.getActivity()
        val str2 = generalWeb.logTag
        if (activity != null && str.contains("package=com.instagram.lite")) {
            // When a resource names the lite package, the view is sent to this install page
            // instead, and the refresh indicator is stopped.
            val str6 = "https://play.google.com/store/apps/details?id=com.instagram.android&referrer=utm_source%3Dinstagramweb&utm_campaign=rootLandingPage&ig_mid=BF6F0BD8-9300-4C27-8C3E-26763B309AA6&utm_content=lo&utm_medium=installLink"
            generalWeb.loadUrlInWebView(str6)
            generalWeb.binding!!.webView.reload()
            generalWeb.binding!!.refreshLayout.isRefreshing = false
        }
        Log.d("startCopyToClipboardService", "myWebviewClient:  " + generalWeb.getUrlText() + " " + !generalWeb.getUrlText().contains("video/"))
        // This only runs when the URL text is exactly the site root.
        if (generalWeb.getUrlText() == "https://www.tiktok.com/" && !generalWeb.getUrlText().contains("video/")) {
            Log.d("startCopyToClipboardService", "myWebviewClient: in")
            // The data-clicked marker makes repeated resource loads click the same icon only once.
            generalWeb.binding!!.webView.evaluateJavascript("\n" +
                    "                            (function() {\n" +
                    "                                var shareIcon = document.querySelector('[data-e2e=\"share-icon\"]');\n" +
                    "                                  if (shareIcon && !shareIcon.hasAttribute('data-clicked')) {\n" +
                    "                                     shareIcon.click();\n" +
                    "                                        shareIcon.setAttribute('data-clicked', 'true');\n" +
                    "                                     }\n" +
                    "                                     })();\n" +
                    "                                    ", null)
            // This gives the page 1000 ms after the icon click before clickShareItem looks for the
            // share item. A null handler throws here, and the outer catch absorbs it.
            generalWeb.mainHandler!!.postDelayed({ clickShareItem(generalWeb) }, 1000L)
        }
        if (str.startsWith("https://www.linkedin.com/")) {
            // This is re-sent on every matching resource load, so banners added after an earlier
            // pass are removed on a later one.
            generalWeb.loadUrlInWebView("javascript:\nfunction removeDialog(){\n    var openDialog= document.getElementsByClassName(\"omnibanner active \");\n    for(var i = 0; i< openDialog.length; i++){\n    \topenDialog[i].parentNode.removeChild(openDialog[i]);\n    }\n}\nwindow.onscroll = removeDialog();\nwindow.onload = removeDialog();\nwindow.onloadeddata = removeDialog();\nwindow.onloadedmetadata = removeDialog();\nwindow.onloadstart = removeDialog();\n")
        } else if (str.startsWith("https://www.dailymotion.com/player/metadata/video/")) {
        }
        // A null pendingUrl becomes the text "null" here, so it never blocks the facebook branch.
        if ((generalWeb.currentUrl?.contains("facebook") == true || str.contains("facebook.com")) &&
            !generalWeb.pendingUrl.toString().startsWith("https://www.instagram.com")
        ) {
            DownloadUtils.logMessage(str2, "onLoadResource: facebook_parse ${str}")
            try {
                Log.d("setFacebookParseUrl", "addFacebookButtons: ")
                // Failures are swallowed so that the URL-type dispatch below still runs.
                FaceBookHelper.addFacebookButtons(generalWeb)
            } catch (e: Exception) {
            }
        } else {
            // The threads check only runs when the facebook branch was not taken.
            generalWeb.currentUrl?.let {
                if (it.startsWith("https://www.threads.com/")) {
                    DownloadUtils.showButton(generalWeb.binding!!.footerLayout)
                    generalWeb.getThreadData(str)
                }
            }
        }
        if (generalWeb.currentUrl?.let { it.startsWith("https://vimeo.com/") } == true) {
            generalWeb.binding!!.footerLayout
        }
        if (str.contains("https://instagram") || str.contains("https://www.instagram")) {
            try {
                MyWebviewClient.runLambda(generalWeb, 0)
            } catch (e: Exception) {
            }
        }
        // The returned code selects the handler below: 100, 102, 103, 104, 105, 107, 108 and 109
        // each have a branch.
        val urlType = BrowserGeneralWorkKt.checkAndProcessUrl(str, generalWeb.currentUrl.toString(), str2)
        if (urlType == 100) {
            try {
                Log.d("redditLogs", "redditDownload: onSingleShredditLoading100")
                // This runs only while getView() is non-null. Failures are logged, not rethrown.
                if (generalWeb.getView() != null) {
                    Log.d("resdceec", "onRedditDownload: $str")
                    RedditHelper.redditDownloadHelper(generalWeb)
                }
            } catch (e: Exception) {
                Log.d("redditLogs", "redditDownload: $e")
                DownloadUtils.logMessage(str2, "addRedditButtons: Exception $e")
            }
        } else {
            val currentUrl = webView.url
            val str1 = webView.title
            Log.d("DailyMotiondownloadpagetitle", "page: ${currentUrl}")
            // A null title passes this test, because the negated null-safe equals is true. Only a
            // title equal to "dailymotion", ignoring case, is skipped. This branch is checked
            // before every code except 100.
            if (currentUrl != null && currentUrl.contains("https://www.dailymotion.com") && str.isNotEmpty() && !(str1?.lowercase()).equals("dailymotion", false)) {
                Log.d("dailyMotionContent1234", "dailyMotionContent1: ${webView.url} _ ${webView.title}")
                if (generalWeb.getActivity() != null) {
                    generalWeb.updateMediaState(true)
                    // pendingPinterestUrl also holds this page's resource URL.
                    generalWeb.pendingPinterestUrl = str
                    Log.d("dailyMotionContent1234", "start:")
                    // A new task starts for each matching resource. The URL and title are read
                    // again from the WebView at start.
                    DailymotionDownloadSearch(str, this, str1 ?: "", generalWeb, generalWeb.requireActivity(), webView.url ?: str, webView.title ?: "").start()
                }
            } else {
                // Every code except 102 is dispatched here and then returns at the end. Only 102
                // reaches the throttled image download below.
                if (urlType != 102) {
                    if (urlType == 103) {
                        if (generalWeb.getActivity() != null) {
                            generalWeb.pendingPinterestUrl = str
                            generalWeb.handlePinterestContent(generalWeb, str)
                        }
                    } else {
                        if (urlType == 104) {
                            try {
                                if (generalWeb.getActivity() != null) {
                                    Log.d("checkForDailyMotion", "dailyMotionContent2: $str")
                                    generalWeb.handleDailyMotionContent(str)
                                }
                            } catch (e: Exception) {
                                DownloadUtils.logMessage(str2, "onLoadResource: urlIMDB exception ${e}")
                            }
                        } else {
                            if (urlType == 105) {
                                try {
                                    if (generalWeb.getActivity() != null) {
                                        try {
                                            if (generalWeb.getView() != null) {
                                                _9GagHelper.get9GagVideoInfo(generalWeb, str)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                } catch (e: Exception) {
                                    DownloadUtils.logMessage(str2, "onLoadResource: 9gag exception ${e}")
                                }
                            } else {
                                if (urlType == 106) {
                                    try {
                                        if (generalWeb.getActivity() != null) {
                                            generalWeb.getView()
                                        }
                                    } catch (e: Exception) {
                                    }
                                } else {
                                    if (urlType == 107) {
                                        try {
                                            if (generalWeb.getActivity() != null) {
                                                generalWeb.loadUrlInWebView("javascript:\nfunction removeDialog(){\n    var openDialog= document.getElementsByClassName(\"modal modal-mask like-common-modal play-video-download-modal \");\n    for(var i = 0; i< openDialog.length; i++){\n    \topenDialog[i].parentNode.removeChild(openDialog[i]);\n    }\n    var fullExperienceDialog= document.getElementsByClassName(\"modal modal-mask like-common-modal bottom-download-modal \");\n    for(var i = 0; i< fullExperienceDialog.length; i++){\n    \tfullExperienceDialog[i].parentNode.removeChild(fullExperienceDialog[i]);\n    }\n}\nwindow.onscroll = removeDialog();\nwindow.onload = removeDialog();\nwindow.onloadeddata = removeDialog();\nwindow.onloadedmetadata = removeDialog();\nwindow.onloadstart = removeDialog();\n")
                                            }
                                        } catch (e: Exception) {
                                        }
                                    } else {
                                        if (urlType == 108) {
                                            // Codes 108 and 109 share one loader, which is told
                                            // which code matched.
                                            generalWeb.loadFandomVideo(108, str)
                                        } else {
                                            if (urlType == 109) {
                                                generalWeb.loadFandomVideo(109, str)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return
                }
                try {
                    if (generalWeb.getActivity() != null) {
                        // Skip images requested sooner than the click interval after the last one
                        if (SystemClock.elapsedRealtime() - generalWeb.lastClickTime >= generalWeb.clickThrottleMs) {
                            // elapsedRealtime is monotonic, so changing the wall clock cannot
                            // reopen or block the window. For example, with clickInterval 1000 and
                            // lastClickTime 5000, a request at 5600 is skipped. A request at 6000
                            // downloads and moves lastClickTime to 6000.
                            generalWeb.lastClickTime = SystemClock.elapsedRealtime()
                            // The wall-clock time only makes the file name distinct.
                            generalWeb.downloadImage(str, "Pinterest Image-" + System.currentTimeMillis())
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
/**
 * The query needs both the data-e2e value and this exact class string. If either differs, nothing
 * is clicked and no error is raised. The data-clicked marker stops repeat clicks.
 */
fun clickShareItem(generalWeb: GeneralWebView) {
    Log.d("startCopyToClipboardService", "myWebviewClient: in Handler")
    val jsScript = "(function() {\n" +
            "    var copyLinkElement = document.querySelector('[data-e2e=\"share-item-text\"][class=\"css-11sjydx-DivPlatName ecs0bqp9\"]');\n" +
            "    if (copyLinkElement && !copyLinkElement.hasAttribute('data-clicked')) {\n" +
            "        copyLinkElement.click();\n" +
            "        copyLinkElement.setAttribute('data-clicked', 'true');\n" +
            "    }\n" +
            "})();"
    generalWeb.binding!!.webView.evaluateJavascript(jsScript, null)
}
/**
 * The string resources are format templates. Each argument is wrapped in single quotes because it
 * lands in the script as a JavaScript string literal. The argument order must match the
 * placeholders in each template.
 */
private fun MyWebviewClient.injectScripts(generalWeb: GeneralWebView) {
    val singleScrollScript = String.format(
        generalWeb.getString(R.string.singleScrollScript),
        "'" + generalWeb.resources.getString(R.string.ds) + "'",
        "'10px'"
    )
    generalWeb.loadUrlInWebView(singleScrollScript)

    // This is the same template as above, with a class list in place of the resource selector.
    val scrollScript = String.format(
        generalWeb.getString(R.string.singleScrollScript),
        "'x972fbf xcfux6l x1qhh985 xm0m39n x1rg5ohu xln7xf2 xk390pu xdj266r x1sre0sj xat24cr x1gryazu xexx8yu x4uap5 x18d9i69 xkhd6sd x11njtxf'",
        "'10px'"
    )
    generalWeb.loadUrlInWebView(scrollScript)

    val loadingScript = String.format(
        generalWeb.resources.getString(R.string.loadingScript),
        "'" + generalWeb.resources.getString(R.string.loadingSelector) + "'",
        "dataGet.onLoadingSingle"
    )
    generalWeb.loadUrlInWebView(loadingScript)

    // The button script is only injected on reels URLs.
    if (generalWeb.getUrlText().contains("https://www.instagram.com/reels/")) {
        generalWeb.loadUrlInWebView(
            String.format(
                generalWeb.getString(R.string.instaMainButtonScript),
                "'x1lliihq x5yr21d xh8yej3'",
                WebViewConstants.reelsButtonId,
                WebViewConstants.reelsButtonStyle,
                WebViewConstants.reelsButtonTitle,
                WebViewConstants.reelsButtonIcon,
                WebViewConstants._45px,
                WebViewConstants._45px,
                WebViewConstants.fiftyPercent,
                WebViewConstants.fivePx,
                "'70%'",
                WebViewConstants.zIndexTop,
                WebViewConstants._none,
                WebViewConstants._none,
                "'3%'",
                WebViewConstants.positionAbsolute,
                WebViewConstants.backgroundCover,
                WebViewConstants.transparentColor,
                "'url(${WebViewConstants.pngDataUri})'",
                WebViewConstants.clickEvent,
                "2"
            ).trimIndent()
        )
    }
}
