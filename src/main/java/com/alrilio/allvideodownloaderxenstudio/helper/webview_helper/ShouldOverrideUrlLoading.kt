/*
 * Decides how a URL the WebView is about to load is handled. Links outside http and https, plus a
 * few https link prefixes, go to other apps through intents: some open a store page for one fixed
 * package, falling back to the web store, and the rest are opened with ACTION_VIEW, after which
 * the WebView stops and goes back. A null URL or any other URL makes the browser load its own
 * currentUrl instead. Exceptions on the intent path are swallowed.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebView

import app.network.DownloadUtils

internal fun MyWebviewClient.handleUrlLoading(
    url: String?,
    view: WebView?
) {
    if (url != null && (!url.startsWith("http://") && (!url.startsWith("https://") || url.startsWith(
            "https://likee.onelink.me"
        ) || url.startsWith("https://click.snapchat.com/") || url.startsWith("https://go.onelink.me/")))
    ) {

        try {
            // Intent links containing the checked keyword, and the go.onelink.me prefix, open a
            // store listing.
            if ((url.startsWith("intent") && url.contains("tiktok")) || url.startsWith("https://go.onelink.me/")) {
                try {
                    // The market URI is tried first; if no app can handle it,
                    // ActivityNotFoundException sends the user to the web store URL.
                    browser.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=com.zhiliaoapp.musically")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    // The Google Play app is not installed, load the Google Play website
                    browser.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.zhiliaoapp.musically")
                        )
                    )
                }
            } else {
                DownloadUtils.logMessage(browser.logTag, "shouldOverrideUrlLoading 3")
                // Nothing is launched and the WebView keeps loading when the browser's address
                // text starts with the checked site prefix or the url is the likee.onelink.me
                // link.
                if (!browser.getUrlText().startsWith("https://www.tiktok.com/") && !url.startsWith("https://likee.onelink.me/")) {
                    Log.d("Tiktok_logs", "checkTiktokLink: 3 ")
                    DownloadUtils.logMessage(browser.logTag, "shouldOverrideUrlLoading 4")
                    // For these links the installed app is launched, but control still reaches the
                    // generic ACTION_VIEW below, so a second activity start is attempted.
                    if (url.startsWith("intent://instagram.com/")) {
                        try {
                            // Runs only while the fragment has a view; requireActivity needs an
                            // attached activity.
                            browser.view?.let { rootView ->
                                // Check if the Instagram app is installed
                                if (DownloadUtils.isPackageInstalled(
                                        browser.requireActivity(),
                                        "com.instagram.android"
                                    )
                                ) {
                                    // getLaunchIntentForPackage can return null, in which case
                                    // nothing is started here.
                                    val launchIntent =
                                        browser.requireActivity().packageManager
                                            ?.getLaunchIntentForPackage("com.instagram.android")
                                    launchIntent?.let {
                                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        browser.startActivity(it)
                                    }
                                } else {
                                    DownloadUtils.showToast(browser.requireActivity(), "Instagram is not installed")
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // If no activity can handle the url, the outer catch swallows the error and
                    // the stopLoading and goBack calls are skipped.
                    hostView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    view?.stopLoading()
                    view?.goBack()
                }
            }
        } catch (e: java.lang.Exception) {
            // do nothing
        }

    } else {
        DownloadUtils.logMessage(browser.logTag, "shouldOverrideUrlLoading 1")
        // Loads browser.currentUrl, not the url argument.
        browser.loadUrlInWebView(browser.currentUrl.toString())
    }
}
