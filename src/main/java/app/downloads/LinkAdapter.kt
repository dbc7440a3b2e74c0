/*
 * Shows saved links grouped under date headers and can narrow them with a text filter. items keeps
 * the full list, and visibleItems is what the view shows; filter swaps visibleItems and redraws
 * everything. Each link row gets a favicon from its URL and opens through SwitchClickListener. Its
 * buttons use LinkMenuClickListener, which reports back through onMenuItemClick. In compact mode
 * only the delete button shows; otherwise the open button shows and the whole row also gets a menu
 * listener.
 */
package app.downloads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.network.DownloadUtils
import app.callbacks.SwitchClickListener
import com.alrilio.allvideodownloaderxenstudio.models.Tabs
import java.util.ArrayList

class LinkAdapter(
    val items: ArrayList<ListItem>,
    val compact: Boolean,
    val onItemClick: (Any) -> Unit,
    val onMenuItemClick: (Tabs, Int, String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts as the same list object as items; positions handed to listeners index this list, not
     * items.
     */
    var visibleItems: List<ListItem> = items

    fun filter(s: String) {
        // An empty query restores the full list. Otherwise only LinkItems whose title or URL
        // contains the query, ignoring case, are kept, and every date header is dropped. Example:
        // the query "NEWS" keeps a link titled "Daily news" and removes all headers.
        this.visibleItems = if (s.length == 0) {
            items
        } else {
            val filtered = ArrayList<ListItem>()
            for (item in items) {
                if (item is LinkItem && (item.linkData.title.contains(s, true) || item.linkData.url.contains(
                    s,
                    true
                ))
                ) {
                    filtered.add(item)
                }
            }
            filtered
        }
        // The list is replaced wholesale, so a full refresh is needed rather than item-level
        // notifications.
        notifyDataSetChanged()
    }

    override fun getItemCount() = visibleItems.size

    override fun getItemViewType(position: Int): Int {
        val listItem = visibleItems[position]
        // 0 and 1 here are the codes onCreateViewHolder switches on, so the two must change
        // together.
        return when (listItem) {
            is DateHeaderItem -> 0
            is LinkItem -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType != 0) {
            if (viewType != 1) {
                throw IllegalArgumentException("Invalid view type")
            }
            return LinkViewHolder(
                this, layoutInflater.inflate(2131558587, parent, false)
            )
        }
        return HeaderViewHolder(
            layoutInflater.inflate(2131558586, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = visibleItems[position]
        when (listItem) {
            is DateHeaderItem -> {
                (holder as HeaderViewHolder).headerText.setText(listItem.date)
            }
            is LinkItem -> {
                val holder = holder as LinkViewHolder
                val linkItem = listItem
                holder.titleText.setText(linkItem.linkData.title)
                val urlText = holder.urlText
                urlText.setText(linkItem.linkData.url)
                holder.titleText.isSelected = true
                urlText.isSelected = true
                holder.favicon.setImageResource(
                    DownloadUtils.getFaviconResId(linkItem.linkData.url)
                )
                val adapter = holder.adapter
                holder.itemView.setOnClickListener(
                    SwitchClickListener(6, adapter, linkItem)
                )
                val deleteButton = holder.deleteButton
                deleteButton.setOnClickListener(
                    LinkMenuClickListener(adapter, linkItem, position, 0)
                )
                val openButton = holder.openButton
                openButton.setOnClickListener(
                    LinkMenuClickListener(adapter, linkItem, position, 1)
                )
                if (adapter.compact) {
                    openButton.visibility = View.GONE
                    deleteButton.visibility = View.VISIBLE
                } else {
                    holder.itemLayout.setOnClickListener(
                        LinkMenuClickListener(adapter, linkItem, position, 2)
                    )
                    openButton.visibility = View.VISIBLE
                    deleteButton.visibility = View.GONE
                }
            }
        }
    }
}
