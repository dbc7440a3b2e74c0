/*
 * Caches the views of one file row, found by id once at inflation, along with the owning
 * FileAdapter that onBindViewHolder hands to the row's click listeners.
 */
package app.downloads

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class FileViewHolder(val adapter: FileAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameText: TextView = itemView.findViewById(2131363153)
    val sizeText: TextView = itemView.findViewById(2131363161)
    val durationText: TextView = itemView.findViewById(2131363162)
    val thumbnail: ImageView = itemView.findViewById(2131362329)
    val moreButton: ImageView = itemView.findViewById(2131362314)
}
