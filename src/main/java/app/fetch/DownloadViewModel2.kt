package app.fetch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.browser.ValueCollector
import app.result.Success
import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.model.Payload
import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.model.SocialResponse
import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.util.NetworkResult
import kotlinx.coroutines.launch

/**
 * The link-paste screen's view model: each validated link is fetched through PostMetadataManager;
 * every result lands in resultLiveData, and a successful answer without an error flag in
 * responseLiveData.
 */
class DownloadViewModel2(private val postMetadataManager: PostMetadataManager) : ViewModel() {
    val resultLiveData = MutableLiveData<NetworkResult>()

    val responseLiveData: LiveData<SocialResponse?> =
        resultLiveData.map { result -> (result as? Success)?.data?.takeIf { it.error != true } }

    /** True from a request until its answer arrives. */
    var isWaitingForResponse = false

    /** The activity's name for isWaitingForResponse. */
    var isProcessing: Boolean
        get() = isWaitingForResponse
        set(value) {
            isWaitingForResponse = value
        }

    fun validateAndProcessLink(payload: Payload) {
        viewModelScope.launch {
            postMetadataManager.fetchPostMetadata(payload).collect(ValueCollector(this@DownloadViewModel2, 2))
        }
    }
}
