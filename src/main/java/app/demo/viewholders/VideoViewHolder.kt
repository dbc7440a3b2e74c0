package app.demo.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A quality row of the demo VideoListAdapter; the adapter looks its child views up on [view]. */
class VideoViewHolder(val view: View) : RecyclerView.ViewHolder(view)
