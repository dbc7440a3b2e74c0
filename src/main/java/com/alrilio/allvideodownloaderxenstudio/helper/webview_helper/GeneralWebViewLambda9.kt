/*
 * Runnable for a GeneralWebView with two paths chosen by classId. A nonzero classId posts to the
 * fragment's view, then uses runWithActivity to check for an attached activity and read its
 * supportFragmentManager. A classId of 0 checks for an activity, network availability and a
 * non-empty foundVideoList before reading lifecycleScope. Each step logs under the
 * showFacebookBottomSheet tag.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.browser.GeneralWebView
import app.network.DownloadUtils.isNetworkAvailable
import app.network.DownloadUtils.runWithActivity

class
GeneralWebViewLambda9(val generalWebView: GeneralWebView, val classId: Int) : Runnable {
    init {
        Log.e("showFacebookBottomSheet", "showVideoToDownloadFacebook: constructor ")
    }
    override fun run() {
        Log.e("showFacebookBottomSheet", "showVideoToDownloadFacebook Switch id: $classId")
        if (classId != 0) {
            // The escaped dollar sign logs a literal $j instead of interpolating a variable.
            Log.e("showFacebookBottomSheet", "showVideoToDownloadFacebook:called delay \$j 1")
            // view?.post skips everything when the fragment has no view. Otherwise it defers the
            // block to a later pass of the main thread's message queue.
            generalWebView.view?.post {

                Log.e("showFacebookBottomSheet", "showVideoToDownloadFacebook:called delay \$j 2")
                val generalWebView2 = generalWebView
                runWithActivity(generalWebView2) {

                    Log.e("showFacebookBottomSheet", "showVideoToDownloadFacebook:called delay \$j 2")
                    if (generalWebView2.activity != null) {
                        Log.e("showFacebookBottomSheet", "showVideoToDownloadFacebook:showed ")
                        generalWebView2.activity?.supportFragmentManager
                    }
                }
            }

        } else {
            runWithActivity(generalWebView) {
                // All three checks must pass, and isNetworkAvailable receives the activity from
                // runWithActivity. For example, with a network but an empty foundVideoList,
                // nothing further runs.
                if (generalWebView.activity != null && isNetworkAvailable(it) && generalWebView.foundVideoList.size > 0) {
                    generalWebView.lifecycleScope
                }
            }
        }
    }

}
