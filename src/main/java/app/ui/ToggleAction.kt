package app.ui

import app.download.fragment.DownloadFragment2
import app.download.fragment.FetchVideoLinkCoroutine
import app.download.ui.VideoListAdapter
import app.network.DownloadUtils
import app.network.PageSelectionListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A tap on a row of a list; the kind says whose. Kind 16: a video row of DownloadFragment2
 * ([owner]); its selection for "download selected" toggles, it becomes the chosen video (title,
 * size, link and duration), and the adapter in [adapterRef] redraws.
 */
class ToggleAction(val kind: Int, val owner: Any?, val adapterRef: Any?) : PageSelectionListener {
    override fun onPageSelected(position: Int) {
        when (kind) {
            else -> {
                val fragment = owner as DownloadFragment2
                val video = fragment.urls.getOrNull(position) ?: return
                video.selectedVideo = !video.selectedVideo
                fragment.videoInfo = video
                fragment.pendingLabel = video.videoLink
                val binding = fragment.binding ?: return
                binding.titleText.text = video.videoName
                binding.webView.text = video.videoSize?.let { DownloadUtils.humanReadableByteCount(it.toLong()) }
                @Suppress("UNCHECKED_CAST")
                (adapterRef as Ref.ObjectRef<VideoListAdapter?>).element?.notifyDataSetChanged()
                CoroutineScope(Dispatchers.IO).launch { FetchVideoLinkCoroutine(video.videoLink, fragment) }
            }
        }
    }
}
