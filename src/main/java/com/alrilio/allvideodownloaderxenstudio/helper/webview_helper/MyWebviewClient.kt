package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import android.os.SystemClock
import android.util.Log
import android.webkit.WebView

import app.browser.GeneralWebView
import app.network.DownloadUtils
import app.network.DownloadUtils.show
import app.network.WebViewConstants

import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.helper._9gag_helper._9GagHelper
import com.alrilio.allvideodownloaderxenstudio.helper.facebook_helper.FaceBookHelper
import com.alrilio.allvideodownloaderxenstudio.helper.reddit_helper.RedditHelper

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
    var generalWeb: GeneralWebView = this.generalWeb
    // This outer catch keeps any failing handler from escaping the WebView callback. Such failures
    // are only printed.
    try {
        val activity = generalWeb.getActivity()
        val str2 = generalWeb.TAG
        if (activity != null && str.contains("package=com.instagram.lite")) {
            // When a resource names the lite package, the view is sent to this install page
            // instead, and the refresh indicator is stopped.
            val str6 = "https://play.google.com/store/apps/details?id=com.instagram.android&referrer=utm_source%3Dinstagramweb&utm_campaign=rootLandingPage&ig_mid=BF6F0BD8-9300-4C27-8C3E-26763B309AA6&utm_content=lo&utm_medium=installLink"
            generalWeb.loadUrlInWebView(str6)
            generalWeb.binding.webView.reload()
            generalWeb.binding.refreshLayout.isRefreshing = false
        }
        Log.d("startCopyToClipboardService", "myWebviewClient:  " + generalWeb.getUrlText() + " " + !generalWeb.getUrlText().contains("video/"))
        // This only runs when the URL text is exactly the site root.
        if (generalWeb.getUrlText() == "https://www.tiktok.com/" && !generalWeb.getUrlText().contains("video/")) {
            Log.d("startCopyToClipboardService", "myWebviewClient: in")
            // The data-clicked marker makes repeated resource loads click the same icon only once.
            generalWeb.binding.webView.evaluateJavascript("\n" +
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
            generalWeb.handler!!.postDelayed({ clickShareItem(generalWeb) }, 1000L)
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
                    generalWeb.binding.footerLayout!!.show()
                    generalWeb.getThreadData(str)
                }
            }
        }
        if (generalWeb.currentUrl?.let { it.startsWith("https://vimeo.com/") } == true) {
            generalWeb.binding.footerLayout
        }
        if (str.contains("https://instagram") || str.contains("https://www.instagram")) {
            try {
                runLambda(generalWeb, 0)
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
                    DailyMotionLoadTask(str, this, str1, generalWeb, generalWeb.getActivity(), newUrl = webView.url, newTitle = webView.title).start()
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
                        if (SystemClock.elapsedRealtime() - generalWeb.lastClickTime >= generalWeb.clickInterval) {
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
private fun MyWebviewClient.clickShareItem(generalWeb: GeneralWebView) {
    Log.d("startCopyToClipboardService", "myWebviewClient: in Handler")
    val jsScript = "(function() {\n" +
            "    var copyLinkElement = document.querySelector('[data-e2e=\"share-item-text\"][class=\"css-11sjydx-DivPlatName ecs0bqp9\"]');\n" +
            "    if (copyLinkElement && !copyLinkElement.hasAttribute('data-clicked')) {\n" +
            "        copyLinkElement.click();\n" +
            "        copyLinkElement.setAttribute('data-clicked', 'true');\n" +
            "    }\n" +
            "})();"
    generalWeb.binding.webView.evaluateJavascript(jsScript, null)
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
