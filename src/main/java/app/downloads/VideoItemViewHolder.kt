/*
 * Looks up the four views of an item_short_video row once at creation; VideoAdapter fills the
 * thumbnail and title and sets click listeners on play and download.
 */
package app.downloads

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrilio.allvideodownloaderxenstudio.R

class VideoItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val downloadButton : ImageView = itemView.findViewById(R.id.ivMenuShort)
    val thumbnail : ImageView = itemView.findViewById(R.id.ivThumbnailShort)
    val titleText : TextView = itemView.findViewById(R.id.tvTitleShort)
    val playButton : ImageView = itemView.findViewById(R.id.ivPlayShort)
}
