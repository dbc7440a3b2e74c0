/*
 * Shows every shortcut as a tile, followed by an add tile while there are fewer than ten.
 * getItemCount and getItemViewType share one layout: positions 0 to size-1 are shortcuts (type 1),
 * and position size is the add tile (type 0). Taps are passed to the three constructor callbacks,
 * and the list changes only through updateShortcuts.
 */
package app.downloads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.network.DownloadUtils

import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.models.ShortCutDetails

class ShortcutAdapter(
    private val shortcuts: MutableList<ShortCutDetails>,
    val onOpenClick : (ShortCutDetails) -> Unit,
    private val onAddClick : (View) -> Unit,
    private val onDeleteClick : (ShortcutViewHolder) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaces the contents of the constructor's list in place and redraws every row; passing that
     * same list object empties it, because clear runs before addAll.
     */
    fun updateShortcuts(list: List<ShortCutDetails>) {
        shortcuts.clear()
        shortcuts.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Example: 3 shortcuts give 4 items with the add tile at position 3; 10 or more give no
        // add tile.
        return shortcuts.size + if (shortcuts.size < 10) 1 else 0 // 1 for "Add" button
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == shortcuts.size) 0 else 1 // 0 = Add Button, 1 = Shortcut
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.add_shortcut_item, parent, false)
            AddShortcutViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.shortcut_item, parent, false)
            ShortcutViewHolder(this, view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddShortcutViewHolder) {
            // The add tile passes the tapped View to onAddClick.
            holder.itemView.setOnClickListener(onAddClick)
        } else if (holder is ShortcutViewHolder) {
            val shortcut = shortcuts[position]
            holder.apply {
                itemView.findViewById<TextView>(R.id.tvTitle).text = shortcut.name
                itemView.findViewById<TextView>(R.id.tvTitle).isSelected = true
                itemView.findViewById<ImageView>(R.id.ivThumbnail).setImageResource(DownloadUtils.getFaviconResId(shortcut.link))
                // Goes through the holder's adapter reference, which is this adapter, and uses the
                // shortcut captured when the row was bound.
                itemView.findViewById<ImageView>(R.id.ivThumbnail).setOnClickListener { adapter.onOpenClick(shortcut) }
                // Receives the holder rather than an index, so the callback can read the holder's
                // current position when the tap happens.
                itemView.findViewById<ImageView>(R.id.ivRemove).setOnClickListener { onDeleteClick(holder)  }
            }
        }
    }
}
