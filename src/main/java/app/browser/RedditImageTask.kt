/*
 * Turns a request URL into an image entry: it fetches a value through DownloadUtils.fetchContent,
 * wraps it in a GeneralVideoInfo, appends that to foundVideoList and calls updateMediaState(true).
 */
package app.browser

import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import java.net.URL

internal class RedditImageTask(
    private val owner: GeneralWebView,
    private val requestUrl: String,
    private val pageTitle: String,
) {

    suspend operator fun invoke() {
        val previousUrl = owner.downloadFileName
        // Skips the URL when it equals downloadFileName, and also when the owner has no activity.
        if (previousUrl != requestUrl && owner.activity != null) {
            // A malformed requestUrl makes URL throw MalformedURLException, and invoke does not
            // catch it.
            val url = URL(requestUrl)
            val connectionClosed = DownloadUtils.fetchContent(url, 0, 0)
            // A null fetch result leaves the first field null, and the millisecond timestamp makes
            // each title differ by time.
            val videoInfo = GeneralVideoInfo(
                connectionClosed?.toInt(),
                "Reddit Image- ${System.currentTimeMillis()}",
                requestUrl,
                requestUrl,
                "720",
                videoType = "Image",
                browserUrl = pageTitle,
                domainName = "reddit",
            )
            // The entry is added before updateMediaState, so the state update runs with the new
            // entry already in the list.
            owner.foundVideoList.add(videoInfo)
            owner.updateMediaState(true)
            println(videoInfo)
        }
    }
}
