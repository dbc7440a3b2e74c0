/*
 * Keeps a reference to its adapter and caches the item's title TextView, which is found once when
 * the holder is built.
 */
package app.demo.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrilio.allvideodownloaderxenstudio.R

class TitleViewHolder(val adapter: TutorialImageAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView

    init {
        titleView = itemView.findViewById<TextView>(R.id.titleView)
    }
}
