/*
 * Reads and trims the owner's URL text on the caller's dispatcher, then runs WebViewLoadTask on
 * the main thread with that text and targetUrl.
 */
package app.browser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UrlPrepareTask(private val owner: GeneralWebView, private val targetUrl: String) {

    suspend operator fun invoke() {
        val urlText = owner.getUrlText().trim()

        withContext(Dispatchers.Main) {
            WebViewLoadTask(owner, urlText, targetUrl)()
        }
    }
}
