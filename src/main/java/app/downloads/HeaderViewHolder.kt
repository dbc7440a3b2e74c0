/*
 * Holds the text view of a date header row, which LinkAdapter fills from a DateHeaderItem.
 */
package app.downloads

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val headerText: TextView = itemView.findViewById(2131363087)
}
