/*
 * Caches the views of one download row, found by id once when the row is inflated, so binding
 * needs no repeated lookups. It also keeps the owning DownloadAdapter, which onBindViewHolder
 * hands to the row's click listeners.
 */
package app.downloads

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView

class DownloadViewHolder(val adapter: DownloadAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val thumbnail: ShapeableImageView = itemView.findViewById(2131362329)
    val nameText: TextView = itemView.findViewById(2131363153)
    val progressBar: ProgressBar = itemView.findViewById(2131362748)
    val progressText: TextView = itemView.findViewById(2131363073)
    val statusIcon: ImageView = itemView.findViewById(2131362321)
    val actionButton: ImageView = itemView.findViewById(2131362295)
}
