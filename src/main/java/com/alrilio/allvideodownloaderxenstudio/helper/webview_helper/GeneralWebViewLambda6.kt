/*
 * Runnable bound to a GeneralWebView, with classId choosing one of two jobs. With 0, it passes
 * itself to GeneralWebViewActivityAction with action 0 through runWithActivity. Any other value
 * injects a script into the main web view that clicks a share-link element. The companion function
 * exposes invokeLambda, which starts a main-thread coroutine that waits 500 ms via delayExecution.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.browser.GeneralWebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.DownloadUtils.runWithActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GeneralWebViewLambda6(private val generalWebView: GeneralWebView, private val classId: Int) : Runnable {

    /**
     * Suspends until a main-looper Handler fires 500 ms later, then resumes, so the wait never
     * blocks the main thread.
     */
    private suspend fun delayExecution() = suspendCoroutine<Unit> { continuation ->
        Handler(Looper.getMainLooper()).postDelayed({
            continuation.resume(Unit)
        }, 500)
    }
    private fun invokeLambda(activity: Activity) {
        generalWebView.lifecycleScope.launch(Dispatchers.Main) {
            delayExecution()
        }
    }
    override fun run() {
        Log.d("thread_data45", "parseThreadData12html:")
        Log.d("startCopyToClipboardService", "else: classId")
        if (classId == 0) {
            runWithActivity(generalWebView, GeneralWebViewActivityAction(this, 0))
        } else {
            Log.d("startCopyToClipboardService", "else: ")
            // After clicking, the script marks the element with data-clicked, so running again on
            // the same page does not click twice. If the selector matches nothing, the script does
            // nothing.
            val script = """
    (function() {
        var copyLinkElement = document.querySelector('[data-e2e="share-item-text"][class="css-11sjydx-DivPlatName ecs0bqp9"]');
        if (copyLinkElement && !copyLinkElement.hasAttribute('data-clicked')) {
            copyLinkElement.click();
            copyLinkElement.setAttribute('data-clicked', 'true');
        }
    })();
""".trimIndent()

            // Passing null as the callback discards whatever the script returns.
            generalWebView.binding!!.webView.evaluateJavascript(script, null)
            Log.d("startCopyToClipboardService", "else: ")
        }
    }

    companion object {
        /**
         * Lets code outside the class reach the private invokeLambda.
         */
        fun invokeLambdaOnActivity(lambda: GeneralWebViewLambda6, activity: Activity) {
            lambda.invokeLambda(activity)
        }
    }
}
