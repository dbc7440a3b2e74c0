/*
 * Generic flow collector in which kind picks the owner type. Kind 0 writes a number into
 * GeneralWebView's tab counter, 1 adds each value to a collection, and any other kind posts a
 * NetworkResult to DownloadViewModel2.resultLiveData.
 */
package app.browser

import app.fetch.DownloadViewModel2
import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.util.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

class ValueCollector<T>(
    private val owner: Any,
    private val kind: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                // toInt truncates, so 2.9 shows as 2; this branch sets a view and must be
                // collected on the main thread.
                val count = (value as Number).toInt()
                (owner as GeneralWebView).binding!!.tabCountText.text = count.toString()
            }
            1 -> (owner as MutableCollection<T>).add(value)
            else -> {
                val result = value as NetworkResult
                (owner as DownloadViewModel2).resultLiveData.postValue(result)
            }
        }
    }
}
