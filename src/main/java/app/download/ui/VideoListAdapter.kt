/*
 * Lists GeneralVideoInfo items as video_item rows, each showing a name, a 100x100 Glide thumbnail,
 * a duration and a file size. The first bind of a video link fetches its duration and size on an
 * IO coroutine and stores them in detailsCache, and later binds of the same link read them from
 * the cache. The row at selectedPosition, which starts at 0, gets a tinted background and the
 * other rows are transparent. Callers fill the public items list directly and must notify the
 * adapter themselves.
 */
package app.download.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.download.fragment.OpenSettingsAction
import app.network.DownloadUtils
import com.bumptech.glide.Glide
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoListAdapter(
    private val context: Context,
    private val hide: OpenSettingsAction,
) : RecyclerView.Adapter<VideoViewHolder>() {

    val items = ArrayList<GeneralVideoInfo>()
    /**
     * Exposes the constructor's hide action under this second name.
     */
    val onItemAdded: OpenSettingsAction get() = hide
    /**
     * Keyed by videoLink, which may be null, with (duration, size) strings as values; nothing in
     * this adapter removes entries.
     */
    private val detailsCache = mutableMapOf<String?, Pair<String, String>>()
    private var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.video_item, parent, false)
        return VideoViewHolder(this@VideoListAdapter, view)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val info: GeneralVideoInfo = items[position]

        // This is the same object as this adapter, because onCreateViewHolder passes this to each
        // holder.
        val adapter = holder.adapter // shortcut

        try {
            // --- Simple synchronous UI population ---
            if (info != null) {

                holder.nameText.text = info?.videoName

                val context = AppClass.instance
                // If AppClass.instance is null, the let yields null and no tint list is applied.
                holder.container.setBackgroundTintList(context?.let {
                    ColorStateList.valueOf(ContextCompat.getColor(it, if (position == adapter.selectedPosition) R.color.md_theme_tertiaryFixed else R.color.transparent))
                })
                Glide.with(adapter.context)
                    .load(info?.thumb)
                    .override(100, 100).error(R.drawable.video_icon).into(holder.thumbnail)

                // Check if we already have details cached
                val (duration, size) = adapter.detailsCache[info.videoLink] ?: kotlin.run {
                    // Not in cache -> start background task

                    CoroutineScope(Dispatchers.IO).launch {

                        // 1. Get file size on a background thread
                        val size = withContext(Dispatchers.IO) {
                            DownloadUtils.getFileSize(info.videoLink)
                        }

                        // 2. Get duration
                        val duration =
                            DownloadUtils.getDurationFromPath(info.videoLink).toString()

                        // 3. Update the UI and cache on the MAIN thread
                        withContext(Dispatchers.Main) {
                            // By now the holder may have been recycled for another item, so the
                            // texts are set only if its current position still holds the same
                            // link; the cache is filled either way.
                            val pos = holder.adapterPosition
                            if (pos != RecyclerView.NO_POSITION && adapter.items.getOrNull(pos)?.videoLink == info.videoLink) {
                                holder.primaryText.text = duration
                                holder.secondaryText.text = size
                            }
                            adapter.detailsCache[info.videoLink] = Pair(duration, size)
                        }
                    }

                    holder.primaryText.text = ""
                    holder.secondaryText.text = ""
                    return // <-- Skip the block below
                }

                holder.primaryText.text =duration

                holder.secondaryText.text = size

            }
        } catch (e: Exception) {
            // Any exception while binding is only printed, leaving the row as far as it got.
            e.printStackTrace()
        }


    }

    override fun getItemCount(): Int = items.size
}
