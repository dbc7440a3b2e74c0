package app.fragments.callbacks

import android.app.Activity
import app.browser.GeneralWebView
import com.alrilio.allvideodownloaderxenstudio.helper.webview_helper.BrowserGeneralWorkKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The browser's web-view setup step (kind 1, WebViewSetup): applies the WebView settings on the
 * main thread, then resumes the waiting coroutine.
 */
class ContinuationJobDispatcher(
    private val kind: Int,
    private val owner: GeneralWebView,
    private val continuation: Continuation<Unit>
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        owner.binding?.webView?.let { BrowserGeneralWorkKt.webViewSettings(it) }
        continuation.resume(Unit)
    }
}
