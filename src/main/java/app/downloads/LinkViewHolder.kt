/*
 * Caches the views of one link row, looked up by id once at inflation. It also keeps the owning
 * LinkAdapter, which bind code passes to the row's listeners and reads for compact mode.
 */
package app.downloads

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class LinkViewHolder(val adapter: LinkAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleText: TextView = itemView.findViewById(2131363087)
    val urlText: TextView = itemView.findViewById(2131363164)
    val favicon: ImageView = itemView.findViewById(2131362336)
    val deleteButton: ImageView = itemView.findViewById(2131362315)
    val openButton: ImageView = itemView.findViewById(2131362292)
    val itemLayout: ConstraintLayout = itemView.findViewById(2131362400)
}
