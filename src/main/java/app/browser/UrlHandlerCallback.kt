/*
 * Routes a page URL to a site-specific handler chosen by kind. Kind 0 fetches a TED video in the
 * background, kinds 1 and 3 pass the URL and an Activity to the 9GAG and TikTok helpers, and kind
 * 2 goes to FandomHelper. Kind 4 and the default inject the TikTok or download script through a
 * new WebviewDWebClient.
 */
package app.browser

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.alrilio.allvideodownloaderxenstudio.helper._9gag_helper._9GagHelper
import com.alrilio.allvideodownloaderxenstudio.helper.fandon_helper.FandomHelper
import com.alrilio.allvideodownloaderxenstudio.helper.tiktok_helper.TikTokHelper
import com.alrilio.allvideodownloaderxenstudio.helper.webview_helper.WebviewDWebClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UrlHandlerCallback(val browser: GeneralWebView, val url: String, val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when(kind) {
            0 -> {
                val activity = p1 as Activity
                // A URL equal to lastThumbnail is skipped, so the same page is not fetched twice
                // in a row. The URL is recorded before the activity check, so a detached browser
                // still marks it as seen.
                if (browser.lastThumbnail == url) {
                    return
                } else {
                    val currentLink = url as String
                    browser.lastThumbnail = currentLink
                }
                if (browser.activity == null) return
                browser.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { browser.fetchTedVideoCoroutine(url) }
                )
            }
            1 -> {
                _9GagHelper.invokeGagVideo(browser, url, p1 as Activity)
            }
            2 -> {
                FandomHelper.getFandomLinkDetails(browser, url)
            }
            3 -> {
                TikTokHelper.evaluatePageHtmlBody(browser, url, p1 as Activity)
            }
            4 -> {
                WebviewDWebClient(browser).injectTikTokScript(browser, url)
            }
            else -> {
                WebviewDWebClient(browser).injectDownloadScript(browser, url)
            }
        }
    }
}
