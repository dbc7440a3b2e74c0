/*
 * Holds a video row's views, found by id once, plus the owning VideoListAdapter, so binding code
 * can reach the adapter's cache, selection and context through the holder.
 */
package app.download.ui

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alrilio.allvideodownloaderxenstudio.R

class VideoViewHolder(
    val adapter: VideoListAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {
    val thumbnail: ImageView = view.findViewById(R.id.video_thumbnail)
    val nameText: TextView = view.findViewById(R.id.tv_item)
    /**
     * VideoListAdapter writes the duration here and the file size into secondaryText.
     */
    val primaryText: TextView = view.findViewById(R.id.tv_date_time)
    val secondaryText: TextView = view.findViewById(R.id.tv_file_infos)
    val container = view.findViewById<ConstraintLayout>(R.id.cl_container)
    private val config: RadioButton = view.findViewById(R.id.config)

}
