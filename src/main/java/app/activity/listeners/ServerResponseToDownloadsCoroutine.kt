/*
 * Turns a SocialResponse into download rows and hands them to LinkPasteDownloadActivity. Media
 * entries are processed one after another, each size request finishing before the next row is
 * built. A null medias list adds no rows, but the activity is still called with the list as it
 * stands.
 */
package app.activity.listeners

import android.util.Log
import app.network.DownloadUtils
import app.network.FileSizeCoroutine
import com.alrilio.allvideodownloaderxenstudio.activities.LinkPasteDownloadActivity
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.model.SocialResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Builds a GeneralVideoInfo row for each media of the response, then hands the rows to the activity on the main thread. */
suspend fun processServerResponse(
    response: SocialResponse,
    resultHolder: Ref.ObjectRef<ArrayList<GeneralVideoInfo>>,
    activity: LinkPasteDownloadActivity,
) {
    response.medias?.forEach { media ->
        Log.d("processServerResponse", "processServerResponse: media found! ${response.title?.let { DownloadUtils.sanitizeFileName(it) }}")
        val fileSize =
            media.url?.let { withContext(Dispatchers.IO) { FileSizeCoroutine(it, null).invokeSuspend(Unit) as Int } }

        // Every row is tagged with this same type string, whatever the media's quality.
        val mediaType = "MP4_TYPE_URL"

        resultHolder.element.add(
            GeneralVideoInfo(
                videoSize = fileSize,
                videoName = DownloadUtils.sanitizeFileName(response.title.orEmpty()),
                thumb = response.thumbnail,
                videoLink = media.url,
                videoResolution = media.quality,
                videoType = mediaType,
                browserUrl = media.url,
                domainName = media.url,
            ).also { Log.d("showSingleVideoToDownload", "showSingleVideoToDownload: $it") }
        )
    }
    // resultHolder.element is passed as it is, so any rows already in the list before this call
    // are shown too.
    withContext(Dispatchers.Main) { activity.showSingleVideoToDownload(resultHolder.element) }
}
