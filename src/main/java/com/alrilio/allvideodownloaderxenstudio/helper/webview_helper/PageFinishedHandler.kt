/*
 * Runs once a page finishes loading, taking the Activity as a function argument, and branches on
 * the web view's current URL and the finished url to do site-specific work. That work covers
 * scripts that strip modal dialogs, a delayed Vimeo title read, a Threads coroutine, and a
 * Facebook login flag kept in the tiny DB, with cookies cleared on logout. It then reads the
 * clipboard for Twitter pages when the "search" flag is set, and may log TikTok listing pages.
 * Delayed steps are posted to the main looper, so they run after invoke returns.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import android.app.Activity
import android.content.ClipboardManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.CookieManager
import androidx.lifecycle.lifecycleScope
import app.browser.GeneralWebView
import com.alrilio.allvideodownloaderxenstudio.helper.thread_helper.ThreadHelper
import kotlinx.coroutines.launch
import app.network.DownloadUtils

/**
 * Holds the finished url and the web view so it can be passed where an (Activity) -> Unit callback
 * is expected; url and generalWebView.currentUrl are tested separately, so one branch can depend
 * on both.
 */
class PageFinishedHandler(
    private val url: String,
    private val generalWebView: GeneralWebView
) : Function1<Activity, Unit> {
    override fun invoke(activity: Activity) {
        Log.d("vimeoContentLogs45", "vimeoContent: in $url")
        Log.d("gettdatafromthread", "inside: invoke")
        // Hides the download button and re-enables the search box on every finished page, before
        // any site branch runs.
        DownloadUtils.hideButton(generalWebView.binding!!.contentView)
        generalWebView.binding!!.webBinding.searchInput.isEnabled = true
        Log.d("gettdatafromthread", "loadUrl: " + generalWebView.currentUrl)
        // The nested checks pick one branch in order: TikTok, then m.facebook.com, then
        // threads.com, each tested on currentUrl; otherwise the Vimeo and Likee tests run on url.
        // A null currentUrl fails every prefix test, so it falls through to that last branch.
        if (generalWebView.currentUrl?.startsWith("https://www.tiktok.com/") != true) {
            if (generalWebView.currentUrl?.startsWith("https://m.facebook.com/") != true) {
                if (generalWebView.currentUrl?.startsWith("https://www.threads.com/") != true) {
                    if (url.startsWith("https://vimeo.com/") && !url.contains("watch") && !url.contains("banner") && generalWebView.activity != null) {
                        Log.d("vimeoContentLogs12", "vimeoContent: in $url")
                        if (generalWebView.activity != null) {
                            DownloadUtils.logMessage(generalWebView.logTag, "vimeoUrl onPageFinished: url $url")
                            generalWebView.pendingPinterestUrl = url
                            // The 100 ms delay runs the title script after this callback has
                            // returned, with pendingPinterestUrl already set to this url.
                            Handler(Looper.getMainLooper()).postDelayed({
                                loadVimeoTitle(generalWebView)
                            }, 100L)
                        }
                    } else if (url == "https://likee.video/trending?lang=en" || (url.startsWith("https://likee.video") && url.contains("postId"))) {
                        try {
                            // Removes the Likee download dialogs from the page
                            generalWebView.loadUrlInWebView("javascript:\nfunction removeDialog(){\n    var openDialog= document.getElementsByClassName(\"modal modal-mask like-common-modal play-video-download-modal \");\n    for(var i = 0; i< openDialog.length; i++){\n    \topenDialog[i].parentNode.removeChild(openDialog[i]);\n    }\n    var fullExperienceDialog= document.getElementsByClassName(\"modal modal-mask like-common-modal bottom-download-modal \");\n    for(var i = 0; i< fullExperienceDialog.length; i++){\n    \tfullExperienceDialog[i].parentNode.removeChild(fullExperienceDialog[i]);\n    }\n}\nwindow.onscroll = removeDialog();\nwindow.onload = removeDialog();\nwindow.onloadeddata = removeDialog();\nwindow.onloadedmetadata = removeDialog();\nwindow.onloadstart = removeDialog();\n")
                            // After 5 seconds checkLikeeVideo tests the activity and url again
                            // before starting the web view coroutine.
                            Handler(Looper.getMainLooper()).postDelayed({
                                checkLikeeVideo(generalWebView, url)
                            }, 5000L)
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    try {
                        generalWebView.updateMediaState(true)
                        // The launch is tied to the web view's lifecycleScope, so
                        // handlePageFinished is cancelled together with that lifecycle.
                        generalWebView.lifecycleScope.launch {
                            ThreadHelper.handlePageFinished(generalWebView)
                        }
                        Handler(Looper.getMainLooper()).postDelayed({ }, 500L)
                    } catch (e: Exception) {
                        Log.d("gettdatafromthread", "parseThreadData: $e")
                    }
                }
            } else {
                DownloadUtils.logMessage(generalWebView.logTag, "facebook onPageFinished: $url")
                // preValue is the fb_login flag as stored before this page, and z stays true only
                // when that flag was false.
                val preValue = generalWebView.tinyDb()!!.prefs.getBoolean("fb_login", false)
                var z = true
                if (generalWebView.currentUrl?.startsWith("https://m.facebook.com/?_rdr") != true) {
                    if (generalWebView.currentUrl?.startsWith("https://m.facebook.com/home.php") != true) {
                        // A logout is recognised only when currentUrl matches none of the three
                        // home or redirect forms and url starts with the stype=lo&jlou prefix.
                        if (generalWebView.currentUrl?.startsWith("https://m.facebook.com/?refsrc=deprecated&_rdr") != true && url.startsWith("https://m.facebook.com/?stype=lo&jlou")) {
                            // Logged out: forget the pending URL and clear the session cookies
                            generalWebView.dailyMotionUrl = ""
                            generalWebView.tinyDb()!!.saveBoolean("fb_login", false)
                            val cookieManager = CookieManager.getInstance()
                            // Each cookie on .facebook.com is overwritten with an empty value.
                            cookieManager.setCookie(".facebook.com", "locale=")
                            cookieManager.setCookie(".facebook.com", "datr=")
                            cookieManager.setCookie(".facebook.com", "s=")
                        }
                    }
                }
                // z depends only on preValue, which was read before the logout branch, so a logout
                // seen on this page does not stop the true flag from being saved below.
                if (preValue) {
                    z = false
                }
                if (z) {
                    generalWebView.tinyDb()!!.saveBoolean("fb_login", true)
                    // Reloads the URL kept in dailyMotionUrl if one is pending; the logout branch
                    // empties it first.
                    if (generalWebView.dailyMotionUrl.length > 0) {
                        generalWebView.loadUrlInWebView(generalWebView.dailyMotionUrl)
                    }
                    DownloadUtils.logMessage(generalWebView.logTag, "facebook onPageFinished: login value saved true")
                }
            }
        } else {
            Log.d("Tiktok_logs", "checkTiktokLink: 4 ")
            // Removes the TikTok modal dialog from the page
            generalWebView.loadUrlInWebView("javascript:\nfunction removeDialog(){\n    var openDialog= document.getElementsByClassName(\"tiktok-py8jux-DivModalContainer e1gjoq3k0 \");\n    for(var i = 0; i< openDialog.length; i++){\n    \topenDialog[i].parentNode.removeChild(openDialog[i]);\n    }\n}\nwindow.onscroll = removeDialog();\nwindow.onload = removeDialog();\nwindow.onloadeddata = removeDialog();\nwindow.onloadedmetadata = removeDialog();\nwindow.onloadstart = removeDialog();\n")
        }
        Log.d("vimeoContentLogs12", "vimeoContent: go")
        // j is used only in the log lines below: 1 ms when the progress is above 60, otherwise
        // 4000 ms, e.g. progress 75 gives 1.
        val j = if (generalWebView.binding!!.contentView.progress > 60) 1L else 4000L
        val valueOf = url.toString()
        if (valueOf.contains("twitter.com") && generalWebView.tinyDb()!!.prefs.getBoolean("search", false)) {
            // The search flag is cleared before reading, so the clipboard is checked once per
            // flag.
            generalWebView.tinyDb()!!.saveBoolean("search", false)
            var charSequence: CharSequence? = null
            try {
                // The service is cast-checked, and any failure leaves charSequence null.
                val systemService = activity.getSystemService("clipboard")
                if (systemService is ClipboardManager) {
                    val primaryClip = systemService.primaryClip
                    if (primaryClip != null) {
                        val itemAt = primaryClip.getItemAt(0)
                        if (itemAt != null) {
                            charSequence = itemAt.coerceToText(activity)
                        }
                    }
                }
            } catch (e: Exception) {
                charSequence = null
            }
            // toString on a null CharSequence gives "null", which fails the twitter.com/x.com test
            // below.
            val twitterLink = charSequence.toString()
            DownloadUtils.logMessage(generalWebView.logTag, "twitterLink onPageFinished: link " + twitterLink + " twitterParseUrl " + generalWebView.cookieString)
            if (twitterLink.length > 0 && (twitterLink.contains("https://twitter.com/") || twitterLink.contains("https://x.com/"))) {
                // cookieString holds the last clipboard link handled, so the same link is not
                // processed twice. A new link turns the facebook flag off, shows the loading
                // screen and opens ssstwitter.com in the second web view.
                if (generalWebView.cookieString != twitterLink) {
                    generalWebView.cookieString = twitterLink
                    generalWebView.tinyDb()!!.saveBoolean("facebook", false)
                    generalWebView.showLoadingScreen(true)
                    generalWebView.updateMediaState(true)
                    generalWebView.binding!!.secondWebView.loadUrl("https://ssstwitter.com")
                    return
                }
                return
            }
            // Every path through the Twitter branch returns here, so the TikTok block below is
            // skipped.
            return
        }
        val generalWebView2 = generalWebView
        // Entered only while no page load has been counted yet or rawContent is non-empty.
        if (generalWebView2.pageLoadCount == 0 || generalWebView2.rawContent != "") {
            if (url.startsWith("https://www.tiktok.com/") && !url.contains("video/")) {
                Log.d("Tiktok_logs", "checkTiktokLink: 5")
                // Drops all pending uiHandler callbacks and messages and sets pageLoadCount to 1,
                // so later pages enter this block only if rawContent is non-empty.
                generalWebView.uiHandler.removeCallbacksAndMessages(null)
                generalWebView.pageLoadCount = 1
                val tag2 = generalWebView.logTag
                DownloadUtils.logMessage(tag2, "onCompleted: url_tiktok url " + url + " delay " + j + ' ')
                Log.d("Tiktok_logs", "checkTiktokLink: " + tag2 + " - onCompleted: url_tiktok url " + url + " delay " + j + ' ')
            }
        }
    }

    /**
     * Passes the inner HTML of the first title_text inside the first "js-title title" element to
     * window.Vimeo.vimeoContent. If the page has no such element, the script throws in the page
     * and the bridge is not called.
     */
    private fun loadVimeoTitle(generalWebView2: GeneralWebView) {
        generalWebView2.loadUrlInWebView("javascript:window.Vimeo.vimeoContent(document.getElementsByClassName(\"js-title title\")[0].getElementsByClassName(\"title_text\")[0].innerHTML);")
    }

    /**
     * Checks the activity and url again because it runs 5 s after being scheduled. Unlike the
     * caller, it accepts any url containing postId, not only likee.video ones.
     */
    private fun checkLikeeVideo(generalWebView2: GeneralWebView, url: String) {
        if (generalWebView2.activity != null && (url == "https://likee.video/trending?lang=en" || url.contains("postId"))) {
            DownloadUtils.runWithActivity(generalWebView2) {
                MyWebviewClient.handleWebViewCoroutine(generalWebView2)
            }
        }
    }
}
