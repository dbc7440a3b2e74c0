/*
 * Holds one tab row's views, looked up by id once when the holder is created, so later binds can
 * reuse them without searching the layout again.
 */
package app.download.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alrilio.allvideodownloaderxenstudio.R

class TabViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = view.findViewById(R.id.tv_item)
    val urlText: TextView = view.findViewById(R.id.tv_url)
    /**
     * TabsAdapter sets the close listener here, while the whole item view gets the open listener.
     */
    val closeButton: ImageView = view.findViewById(R.id.iv_close)
    val iconImage:ImageView=view.findViewById(R.id.iv_image)
    val indicator:View=view.findViewById(R.id.selectionIndicator)
    val container: ConstraintLayout=view.findViewById(R.id.cl_container)
}
