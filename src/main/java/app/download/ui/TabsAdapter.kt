/*
 * Shows open tabs in a RecyclerView, with one tab_item row per entry in the caller-owned tabs
 * list. Each bind fills in the title, the url and a favicon chosen from the url. It then attaches
 * two TabClickListener objects, which call the matching TabItemCallback property with that row's
 * position and tab.
 */
package app.download.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.download.fragment.TabItemCallback
import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.models.CreatedTabs

class TabsAdapter(
    val tabs: ArrayList<CreatedTabs>,
    val onTabClick: TabItemCallback,
    val onCloseClick: TabItemCallback
) : RecyclerView.Adapter<TabViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tab_item, parent, false)
        return TabViewHolder(view)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        // The listeners attached below keep this bind-time position, not the holder's later
        // adapter position.
        val tab = tabs[position]

        // Set the data to the views
        holder.titleText.text = tab.title
        holder.urlText.text = tab.url
        holder.iconImage.setImageResource(DownloadUtils.getFaviconResId(tab.url))
        
        Log.d("ActivetTasbss", "onBindViewHolder: ${tab.isActive}")
        Log.d("ActivetTasbss", "onBindViewHolder: ${tab.title}")

        // Handle click events for the whole item
        holder.itemView.setOnClickListener(TabClickListener(this,position,tab, TYPE_CLICK))

        // Handle click events for the close button
        holder.closeButton.setOnClickListener(TabClickListener(this,position,tab, TYPE_CLOSE))
    }

    override fun getItemCount(): Int {
        // Reads the shared list live, so changes to tabs appear only once the caller notifies the
        // adapter.
        return tabs.size
    }

}
