/*
 * Caches the views of a reel_list_row once at creation, so ReelsAdapter and VideoClickListener can
 * reach them without repeated lookups.
 */
package app.downloads

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

import com.alrilio.allvideodownloaderxenstudio.R

class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val playerView: PlayerView = view.findViewById(R.id.note_video_preview)
    val thumbnail: ImageView = view.findViewById(R.id.note_video_thumb)
    /**
     * ReelsAdapter attaches the download-mode listener here, not the like toggle.
     */
    val likeButton: TextView = view.findViewById(R.id.btn_like_short)
    /**
     * Shows the like count and receives the like-toggle listener.
     */
    val likeCount: TextView = view.findViewById(R.id.txtLike)
    val progressBar: ProgressBar = view.findViewById(R.id.videoProgressBar)
    val progressText: TextView = view.findViewById(R.id.progressTextReel)
    /**
     * Passed with downloadButton to the downloadReel callback.
     */
    val controlsGroup: Group = view.findViewById(R.id.controlsGroup)
    val titleText: TextView = view.findViewById(R.id.title_short_video)
    val descriptionText: TextView = view.findViewById(R.id.des_short_video)
    val downloadButton: TextView = view.findViewById(R.id.download_short_video)
}
