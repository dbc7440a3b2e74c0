package app.downloads

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** ShortcutAdapter's "Add" tile after the saved shortcuts; the adapter sets its click listener. */
class AddShortcutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
