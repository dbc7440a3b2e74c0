/*
 * Loads targetUrl in the owner's WebView after it sets the user agent from requestedUrl and builds
 * extra request headers.
 */
package app.browser

import android.webkit.URLUtil
import com.alrilio.allvideodownloaderxenstudio.helper.webview_helper.BrowserGeneralWorkKt

internal class WebViewLoadTask(
    private val owner: GeneralWebView,
    private val requestedUrl: String,
    private val targetUrl: String,
) {

    suspend operator fun invoke() {
        val webView = owner.binding!!.webView
        BrowserGeneralWorkKt.setUserAgent(webView, requestedUrl)

        val headers = buildMap {
            val cookie =
                "ds_user_id=${GeneralWebView.sharedTitle}; sessionid=${GeneralWebView.sharedUrl};"
            // The cookie string joins the two shared companion values and is sent only if
            // owner.isValidUrl accepts the whole string.
            if (owner.isValidUrl(cookie)) put("Cookie", cookie)

            put("Accept", "*/*")
            put("Accept-Encoding", "identity, gzip, deflate, br")
            put("Accept-Language", "en-GB,en-US;q=0.8,en;q=0.6")
            put("x-requested-with", "")

            // Referer is added only when both URLUtil and the owner's own check accept
            // requestedUrl.
            if (URLUtil.isValidUrl(requestedUrl) && owner.isValidUrl(requestedUrl)) put("Referer", requestedUrl)

            put("Content-type", "application/x-www-form-urlencoded; application/json; charset=utf-8")
        }

        // requestedUrl only shapes the user agent and Referer, and the page actually loaded is
        // targetUrl.
        owner.binding!!.webView.loadUrl(targetUrl, headers)
    }
}
