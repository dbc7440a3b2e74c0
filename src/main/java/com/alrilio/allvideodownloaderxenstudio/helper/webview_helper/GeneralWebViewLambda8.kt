/*
 * Runnable and companion helpers that let GeneralWebView inject download controls into the loaded
 * page and open download screens. run picks a path by classId: 0 goes through
 * GeneralWebViewActivityAction with action 1, and any other value goes through
 * MyWebviewActivityAction with id 0. Both paths run only once runWithActivity supplies an
 * activity. addInstagramButtonsOnActivity hides the footer, fills string-resource script templates
 * with formatString and feeds each result to loadUrlInWebView in a fixed order. It adds a save
 * icon only on reels pages. The other helpers open a bottom sheet, signal navigation to downloads,
 * or build an O0_2 with a WebViewSupplier and call i().
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import android.annotation.SuppressLint
import android.app.Activity
import androidx.appcompat.widget.O0_2
import app.browser.GeneralWebView
import com.alrilio.allvideodownloaderxenstudio.R
import app.download.fragment.FacebookVideoBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.WebViewConstants
import app.network.DownloadUtils.formatString
import app.network.DownloadUtils.hideButton
import app.network.DownloadUtils.logMessage
import app.network.DownloadUtils.runWithActivity
import kotlin.text.q_2

/**
 * classId selects the branch in run; only 0 is treated differently from all other values.
 */
class GeneralWebViewLambda8(val generalWebView: GeneralWebView, val classId: Int) : Runnable {


    @SuppressLint("StringFormatMatches")
    override fun run() {
        if (classId == 0) {
            runWithActivity(generalWebView, GeneralWebViewActivityAction(this, 1))
        } else {
            // The activity handed over by runWithActivity is forwarded directly to a new
            // MyWebviewActivityAction built with id 0.
            runWithActivity(generalWebView) { MyWebviewActivityAction(generalWebView, 0).invoke(it) }
        }
    }

    companion object {
        fun addInstagramButtonsOnActivity(lambda: GeneralWebViewLambda8, activity: Activity) {
            // This runs in a fresh IO scope that is not tied to the fragment's lifecycle.
            // hideButton and loadUrlInWebView are therefore called from a background thread and
            // may run after the fragment has left the screen.
            CoroutineScope(Dispatchers.IO).launch {
                logMessage(
                    lambda.generalWebView.logTag,
                    "addInstagramButtons: called "
                )
                // The footer is hidden before any script is injected. binding!! throws if the view
                // binding is gone by the time this coroutine runs.
                hideButton(lambda.generalWebView.binding!!.footerLayout)
                // The addJavascriptinboth template is read twice, once for each target selector.
                // Each formatString call passes a quoted class string, a quoted 10px value and the
                // count 2, which matches the two array entries.
                var scriptTemplate = lambda.generalWebView.getString(R.string.addJavascriptinboth)

                lambda.generalWebView.loadUrlInWebView(
                    formatString(
                        scriptTemplate, arrayOf(
                            "'${
                                lambda.generalWebView.resources.getString(
                                    R.string.instHit6
                                )
                            }'", "'10px'"
                        ), 2
                    )
                )

                scriptTemplate = lambda.generalWebView.getString(R.string.addJavascriptinboth)

                lambda.generalWebView.loadUrlInWebView(
                    formatString(
                        scriptTemplate, arrayOf(
                            "'x972fbf xcfux6l x1qhh985 xm0m39n x1rg5ohu xln7xf2 xk390pu xdj266r x1sre0sj xat24cr x1gryazu xexx8yu x4uap5 x18d9i69 xkhd6sd x11njtxf'",
                            "'10px'"
                        ), 2
                    )
                )
                // Each button_script call pairs a label from bil1 to bil8 with a dataGet callback
                // name. The callback name is left unquoted so the script gets a reference, not a
                // string. The eight calls differ only in these two values, so adding a button
                // means adding one more block of the same shape.
                lambda.generalWebView.loadUrlInWebView(
                    formatString(
                        lambda.generalWebView.resources.getString(R.string.button_script),
                        arrayOf(
                            "'${
                                lambda.generalWebView.resources.getString(
                                    R.string.bil1
                                )
                            }'", "dataGet.onLoadingSingle"
                        ), 2
                    )
                )
                lambda.generalWebView.loadUrlInWebView(
                    formatString(
                        lambda.generalWebView.resources.getString(R.string.button_script),
                        arrayOf(
                            "'${
                                lambda.generalWebView.resources.getString(
                                    R.string.bil2
                                )
                            }'", "dataGet.onAccountPostLoading"
                        ), 2
                    )
                )
                lambda.generalWebView.loadUrlInWebView(
                    formatString(
                        lambda.generalWebView.resources.getString(R.string.button_script),
                        arrayOf(
                            "'${
                                lambda.generalWebView.resources.getString(
                                    R.string.bil3
                                )
                            }'", "dataGet.onLoading"
                        ), 2
                    )
                )
                lambda.generalWebView.loadUrlInWebView(
                    formatString(
                        lambda.generalWebView.resources.getString(R.string.button_script),
                        arrayOf(
                            "'${
                                lambda.generalWebView.resources.getString(
                                    R.string.bil4
                                )
                            }'", "dataGet.onLoadingPublic"
                        ), 2
                    )
                )
                lambda.generalWebView.loadUrlInWebView(
                    formatString(
                        lambda.generalWebView.resources.getString(R.string.button_script),
                        arrayOf(
                            "'${
                                lambda.generalWebView.resources.getString(
                                    R.string.bil5
                                )
                            }'", "dataGet.onSearchPostLoading"
                        ), 2
                    )
                )
                lambda.generalWebView.loadUrlInWebView(
                    formatString(
                        lambda.generalWebView.resources.getString(R.string.button_script),
                        arrayOf(
                            "'${
                                lambda.generalWebView.resources.getString(
                                    R.string.bil6
                                )
                            }'", "dataGet.onFeedBatchPostLoading"
                        ), 2
                    )
                )
                lambda.generalWebView.loadUrlInWebView(
                    formatString(
                        lambda.generalWebView.resources.getString(R.string.button_script),
                        arrayOf(
                            "'${
                                lambda.generalWebView.resources.getString(
                                    R.string.bil7
                                )
                            }'", "dataGet.onAccountBatchPostLoading"
                        ), 2
                    )
                )
                lambda.generalWebView.loadUrlInWebView(
                    formatString(
                        lambda.generalWebView.resources.getString(R.string.button_script),
                        arrayOf(
                            "'${
                                lambda.generalWebView.resources.getString(
                                    R.string.bil8
                                )
                            }'", "dataGet.onSinglePostLoading"
                        ), 2
                    )
                )
                // The save icon is added only when the current URL contains the reels path.
                // getUrlText is read here, after all earlier loadUrlInWebView calls have returned.
                if (lambda.generalWebView.getUrlText().contains("https://www.instagram.com/reels/")) {
                    // String.format fills the addJavascriptsave template by position with 20
                    // values, so their order must match the template's placeholders. _45px and
                    // _none each fill two consecutive slots, and 70% and 3% are given inline as
                    // quoted strings.
                    val script = String.format(
                        lambda.generalWebView.getString(R.string.addJavascriptsave),
                        "'x1lliihq x5yr21d xh8yej3'",
                        WebViewConstants.iconPosition,
                        WebViewConstants.iconTop,
                        WebViewConstants.iconRight,
                        WebViewConstants.iconZIndex,
                        WebViewConstants._45px,
                        WebViewConstants._45px,
                        WebViewConstants.iconBorderRadius,
                        WebViewConstants.iconBackgroundColor,
                        "'70%'",
                        WebViewConstants.iconBackgroundRepeat,
                        WebViewConstants._none,
                        WebViewConstants._none,
                        "'3%'",
                        WebViewConstants.iconCursor,
                        WebViewConstants.iconDisplay,
                        WebViewConstants.iconBackgroundPosition,
                        "'url(${WebViewConstants.dataUri})'",
                        WebViewConstants.clickEvent,
                        "2"
                    )
                    lambda.generalWebView.loadUrlInWebView(q_2.c(script))
                }

            }
        }
        fun showDownloadsSheet(h: GeneralWebView, activity: Activity) {
            CoroutineScope(Dispatchers.IO).launch {
                // The activity is read inside the coroutine. If the fragment is detached, that
                // read returns null, the launch ends and nothing is shown.
                val thisActivity = h.activity ?: return@launch
                // The sheet starts with an empty list and a WebViewSupplier with id 1, while
                // showBottomSheet23 uses id 0.
                val dialog = FacebookVideoBottomSheet(arrayListOf(), WebViewSupplier(h, 1))
                dialog.show(thisActivity.supportFragmentManager, "DialogBottomSheetFragment")
            }
        }
        fun navigateToDownloads(h: GeneralWebView) {
            // Only signals the view model; this helper does not touch any views itself.
            h.mainViewModel.triggerNavigateToDownloads()
        }
        fun showBottomSheet23(h: GeneralWebView) {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // call this only while it is.
            O0_2(
                h.requireContext(),
                WebViewSupplier(h, 0)
            ).i()
        }

    }
}
