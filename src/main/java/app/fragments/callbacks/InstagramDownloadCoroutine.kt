package app.fragments.callbacks

import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads the links of an Instagram list through the download service, one file per link.
 * With the "Wi-Fi only" setting on, nothing starts unless the connection is Wi-Fi. A multiple
 * download names its files after the batch id; videosTotal counts the downloads started.
 */
class InstagramDownloadCoroutine(
    private val connection: String?,
    private val owner: MainFragment,
    private val mainFragment: MainFragment,
    private val items: ArrayList<*>,
    private val isWifi: Boolean,
    private val multiple: Boolean,
    private val batchId: Int,
    private val videosTotal: Ref.IntRef
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = mainFragment.context ?: owner.context ?: return
        if (isWifi && connection != "wifi") return
        items.forEachIndexed { index, item ->
            val link = item as? String ?: return@forEachIndexed
            val fileName = if (multiple) "Instagram_${batchId}_$index.mp4" else "Instagram_${System.currentTimeMillis()}.mp4"
            AppClass.startVideoDownload(context, link, fileName, link, false, false, "mp4")
            videosTotal.element++
        }
    }
}
