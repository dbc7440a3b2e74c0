/*
 * Caches the item's thumbnail ImageView, found once at construction, so binding code needn't
 * search the view again.
 */
package app.demo.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alrilio.allvideodownloaderxenstudio.R

class ThumbnailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val thumbnailView: ImageView

    init {
        thumbnailView = itemView.findViewById<ImageView>(R.id.thumbnailView)
    }
}
