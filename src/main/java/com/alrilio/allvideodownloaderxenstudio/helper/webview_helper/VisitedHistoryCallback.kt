/*
 * Handles the visited-history flow. VisitedHistoryCallback acts as a Boolean callback: on false it
 * posts a WebViewTargetRunnable with code 1 onto the WebView's queue, and it does nothing if the
 * WebView is null. The companion shows the visited-history dialog through
 * DownloadUtils.runWithActivity. The browser's isLoading flag works as a guard so a second call
 * does nothing while one dialog is active. The dialog lives in the shared AdSizeMapper.dialog
 * slot.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import android.app.AlertDialog
import android.view.View
import android.webkit.WebView
import androidx.cardview.widget.CardView
import app.browser.GeneralWebView
import app.callbacks.ActionClickListener
import com.alrilio.allvideodownloaderxenstudio.R
import app.dialog.DialogDismissListener
import app.network.DownloadUtils
import app.ads.AdSizeMapper

class VisitedHistoryCallback(
    val webView: WebView?,
    val generalWebView: GeneralWebView,
    val mainViewModel: MyWebviewClient
) : (Boolean) -> Unit {
    override fun invoke(handled: Boolean) {
        if (!handled) {
            webView?.post(
                WebViewTargetRunnable(
                    mainViewModel,
                    1
                )
            )
        }
    }
    companion object {
        fun onPosted(mainViewModel: MyWebviewClient) {
            showVisitedHistoryDialog(mainViewModel)
        }

        private fun showVisitedHistoryDialog(mainViewModel: MyWebviewClient) {
            DownloadUtils.runWithActivity(mainViewModel.browser) { activity ->
                val generalWebView = mainViewModel.browser
                // The flag is set before the dialog is built and cleared only when the cancel
                // card's listener receives true.
                if (generalWebView.isLoading) return@runWithActivity
                generalWebView.isLoading = true
                try {
                    val builder = AlertDialog.Builder(activity)
                    val view =
                        activity.layoutInflater.inflate(R.layout.dialog_visited_list, null)
                    val cardView: CardView? = view?.let { it.findViewById<View>(R.id.cancelDialog) as CardView }
                    builder.setView(view)
                    // A non-cancelable dialog ignores the back key and outside touches, which
                    // leaves the cancel card as the close path here.
                    builder.setCancelable(false)
                    // Any dialog already held in the shared slot is dismissed before the slot is
                    // overwritten, so it is not left on screen without a reference.
                    AdSizeMapper.dialog?.dismiss()
                    AdSizeMapper.dialog = builder.create()
                    // A transparent window background lets only the inflated layout's own shape
                    // show.
                    AdSizeMapper.dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    AdSizeMapper.dialog?.show()
                    cardView?.setOnClickListener(
                        ActionClickListener(
                            { it: Boolean ->
                                if (it) {
                                    generalWebView.isLoading = false
                                }
                            },
                            5
                        )
                    )

                    AdSizeMapper.dialog?.setOnDismissListener( DialogDismissListener(1))

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
