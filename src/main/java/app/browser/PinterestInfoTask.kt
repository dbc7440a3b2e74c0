/*
 * Passes the request URL and the buffered response body, read as one string when invoke runs, to
 * PinterestHelper.handlePinterestInfo with the fixed value "720".
 */
package app.browser

import com.alrilio.allvideodownloaderxenstudio.helper.pinterest_helper.PinterestHelper

internal class PinterestInfoTask(
    private val owner: GeneralWebView,
    private val requestUrl: String,
    private val responseBody: StringBuilder,
) {

    suspend operator fun invoke() {
        PinterestHelper.handlePinterestInfo(owner, requestUrl, responseBody.toString(), "720")
    }
}
