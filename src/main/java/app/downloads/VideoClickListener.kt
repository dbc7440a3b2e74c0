/*
 * Handles a tap on a reel row, either forwarding a download request or toggling a like, chosen by
 * mode. The two public constructors differ only in argument order: entry first gives mode 1
 * (like), adapter first gives mode 0 (download). The like path changes the entry in place, which
 * is the same object the adapter bound, then redraws the counter and reports the change through
 * onlikedVideo with the position captured at bind time.
 */
package app.downloads

import android.view.View

import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry

class VideoClickListener private constructor(
    private val mode: Int,
    private val videoEntry: ShortVideoEntry,
    private val adapter: ReelsAdapter,
    private val holder: VideoViewHolder,
    private val position: Int
) : View.OnClickListener {

    // Toggles the like state of the entry
    constructor(videoEntry: ShortVideoEntry, adapter: ReelsAdapter, holder: VideoViewHolder, position: Int) :
        this(1, videoEntry, adapter, holder, position)

    // Starts the download of the entry
    constructor(adapter: ReelsAdapter, holder: VideoViewHolder, videoEntry: ShortVideoEntry, position: Int) :
        this(0, videoEntry, adapter, holder, position)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                adapter.downloadReel.invoke(
                    holder.controlsGroup,
                    holder.downloadButton,
                    videoEntry,
                    position
                )
            }
            else -> {
                // Example: liked with 10 becomes unliked with 9, and unliked with 10 becomes liked
                // with 11.
                if (videoEntry.liked) {
                    videoEntry.liked = false
                    videoEntry.likesCount = videoEntry.likesCount - 1
                } else {
                    videoEntry.liked = true
                    videoEntry.likesCount = videoEntry.likesCount + 1
                }
                adapter.bindLikeButton(videoEntry, holder.likeCount)
                adapter.onlikedVideo.invoke(position, videoEntry)
            }
        }
    }
}
