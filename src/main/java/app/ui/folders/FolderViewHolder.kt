/*
 * Finds a row's views once when it is inflated, so FolderAdapter can rebind recycled rows without
 * repeated lookups. subtitle holds file_count, and info holds folder_size.
 */
package app.ui.folders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.alrilio.allvideodownloaderxenstudio.R

class FolderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ShapeableImageView = view.findViewById(R.id.folder_icon)
    val title: TextView = view.findViewById(R.id.folder_name)
    val subtitle: TextView = view.findViewById(R.id.file_count)
    val info: TextView = view.findViewById(R.id.folder_size)
    val menuButton: ImageView = view.findViewById(R.id.popup_menu)
}
