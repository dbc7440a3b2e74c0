/*
 * Coroutine block that waits 50 ms, then checks the constructor url with ThreadHelper.isVideoUrl
 * and, if it matches, passes it to parseThreadDataToList as both URL arguments.
 */
package app.browser

import android.util.Log
import com.alrilio.allvideodownloaderxenstudio.helper.thread_helper.ThreadHelper
import com.alrilio.allvideodownloaderxenstudio.helper.webview_helper.MyWebviewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ThreadsUrlCheck(
    private val url: String,
    private val owner: GeneralWebView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(50)
        val currentUrl = url

        if (ThreadHelper.isVideoUrl(currentUrl)) {
            // Only the debug log depends on the web view currently showing a threads.com page; the
            // parse below runs either way.
            if (owner.currentUrl != null && owner.currentUrl?.startsWith("https://www.threads.com/") == true) {

                Log.d("isVideUrlFound12", "videlink: " + true + " " + currentUrl + " \n\n")
            }
            ThreadHelper.parseThreadDataToList(owner, currentUrl, currentUrl)
        }
    }
}
