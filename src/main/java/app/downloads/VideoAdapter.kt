/*
 * Lists short videos from videoList as rows with a thumbnail, a title, and play and download
 * controls. getItemViewType returns 0 for every position while videoViewType is 1, so every row is
 * inflated from item_short_video and bound as a VideoItemViewHolder. Taps pass the entry to
 * onDownloadClick, or pass the entry and its index to onPLayClick. The loading flag is set in the
 * shimmer branch and cleared by updateVideos and by every getItemCount call; while it is set, rows
 * after position 3 read one index earlier.
 */
package app.downloads

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.shorts.ShortsActionHandler
import app.shorts.ShortsCallback

import com.bumptech.glide.Glide
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry

class VideoAdapter(
    private val context: Context,
    val videoList: ArrayList<ShortVideoEntry>,
    val onDownloadClick: ShortsCallback,
    val onPLayClick: ShortsActionHandler,
    private val onShowNative: ShortsActionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val videoViewType = 1
    var loading = false

    /**
     * Changes the caller's list object in place rather than a copy, then resets loading and
     * redraws every row.
     */
    fun updateVideos(videoListNew: ArrayList<ShortVideoEntry>) {
        videoList.clear()
        videoList.addAll(videoListNew)
        loading = false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Clears loading every time the count is queried, not only on updates.
        loading = false
        return videoList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == videoViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.shimmer_banner_shorts, parent, false)
            ShimmerViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_short_video, parent, false)
            VideoItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == videoViewType) {

            val viewHolder = holder as ShimmerViewHolder
            loading = true
            onShowNative.invoke(viewHolder.container,viewHolder.shimmerLayout)

        } else {
            // Example: with loading set, position 5 reads index 4, while positions 0 to 3 read
            // their own index.
            val adPosition = if (loading && position > 3) position - 1 else position
            val videoHolder = holder as VideoItemViewHolder
            val item = videoList[adPosition]
            // Glide ties the request to the thumbnail's context and replaces any earlier load into
            // this reused ImageView.
            Glide.with(videoHolder.thumbnail.context)
                .load(item.thumbnail)
                .into(videoHolder.thumbnail)

            videoHolder.titleText.text = item.videoTitle
            // Play receives the list index that was actually read, not the adapter position.
            videoHolder.playButton.setOnClickListener { onPLayClick.invoke(item, adPosition) }

            // Passes the tapped entry to the download callback.
            videoHolder.downloadButton.setOnClickListener { onDownloadClick.invoke(item) }
        }
    }
}
