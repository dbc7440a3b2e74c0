/*
 * Shows the browser's footer and makes it clickable and focusable only when TranslateAPI is true.
 * It sets the footer's bottom margin to partialProgress pixels and zeroes the other three margins.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import android.app.Activity
import android.view.ViewGroup
import app.browser.GeneralWebView
import app.network.DownloadUtils

class VisitedHistoryFooterUpdate(
    val generalWebView: GeneralWebView,
    val TranslateAPI: Boolean,
    val partialProgress: Int
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        DownloadUtils.showButton(generalWebView.binding!!.footerLayout)
        generalWebView.binding!!.footerLayout.isClickable = TranslateAPI
        generalWebView.binding!!.footerLayout.isFocusable = TranslateAPI
        val layoutParams = generalWebView.binding!!.footerLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, 0, 0, partialProgress)
        // Assigning the params back makes the view apply the new margin.
        generalWebView.binding!!.footerLayout.layoutParams = layoutParams
    }
}
