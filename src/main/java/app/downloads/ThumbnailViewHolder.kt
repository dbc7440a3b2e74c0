/*
 * Holds the image view of one thumbnail cell, which HomeAdapter fills in its type 1 mode.
 */
package app.downloads

import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView

class ThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ImageFilterView

    init {
        thumbnail = view.findViewById(2131362286)
    }
}
