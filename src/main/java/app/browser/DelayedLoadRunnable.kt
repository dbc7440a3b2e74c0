/*
 * Loads Fandom link details in two steps. Kind 0 posts a kind-1 copy to the browser view's queue,
 * and kind 1 appends the prefix to a string resource and passes the result to FandomHelper.
 */
package app.browser

import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.helper.fandon_helper.FandomHelper

class DelayedLoadRunnable(val browser: GeneralWebView, val prefix: String, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                try {
                    // If view is null, nothing is posted and no exception is thrown.
                    browser.view?.post(DelayedLoadRunnable(browser, prefix, 1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val url = browser.resources.getString(R.string.alldownload_com)
                try {
                    FandomHelper.getFandomLinkDetails(browser, url+prefix)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
