/*
 * Shows in-progress downloads as rows. For each VideoDownloadItems entry it fills a
 * DownloadViewHolder with the name, a byte count, a progress bar, a Glide thumbnail and a status
 * icon. It then attaches click listeners that get the item and this adapter, and one of them also
 * gets the bound position. The items list is public and mutable, and nothing here calls a notify
 * method, so code that changes the list must notify the adapter itself.
 */
package app.downloads

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SwitchClickListener
import app.network.DownloadUtils
import app.ui.folders.ItemClickListener
import app.ui2.ActionDispatcher
import com.bumptech.glide.Glide
import com.alrilio.allvideodownloaderxenstudio.models.VideoDownloadItems
import com.alrilio.allvideodownloaderxenstudio.models.enums.DownloadStatus

class DownloadAdapter(val context: Context, val onClick: ActionDispatcher, ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<VideoDownloadItems>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DownloadViewHolder(this, LayoutInflater.from(parent.context).inflate(2131558599, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates DownloadViewHolder.
        val holder = holder as DownloadViewHolder
        val item = items[position]
        val adapter = holder.adapter
        holder.nameText.text = item.videoName
        val readableByteCount = DownloadUtils.humanReadableByteCount(item.progress)
        val readableByteCount2 = DownloadUtils.humanReadableByteCount(item.totalProcess)
        // Both counts go through the same formatter, giving text of the form downloaded / total.
        holder.progressText.text = "$readableByteCount / $readableByteCount2"
        Log.d("DownloadFragment1245", "bindPosition: ${item.status1}")
        Log.d("DownloadFragment1TAsk", "bind: ${item.progress} - ${item.totalProcess} - $position - ${item.videoName}${item.videoLink} - ${item.thumbnailLink}")
        val progressBar = holder.progressBar
        // max is set before progress so progress is not clamped to an older max. Example: 512 MiB
        // of 1 GiB gives max 1073741824 and progress 536870912. Counts above Int.MAX_VALUE,
        // which is about 2 GiB, are divided down by a common scale so they fit in an Int.
        val scale = item.totalProcess / Int.MAX_VALUE + 1
        // A total of 0 gives scale 1 and max 0.
        progressBar.max = (item.totalProcess / scale).toInt()
        progressBar.progress = (item.progress / scale).toInt()
        Glide.with(holder.itemView.context).load(item.thumbnailLink)
            .placeholder(2131231233).error(2131231233).diskCacheStrategy(M2.l_2.b).into(holder.thumbnail)
        val imgStatus = holder.statusIcon
        // The status is compared as a string with DOWNLOADING.toString(); any other value,
        // including null, gets the second icon.
        imgStatus.setImageResource(
            if (item.status1 == DownloadStatus.DOWNLOADING.toString()) {
                2131231227
            } else {
                2131231235
            }
        )
        // The listener keeps the position from bind time, so it stays correct only until rows
        // shift and are rebound.
        imgStatus.setOnClickListener(
            ItemClickListener(position, item, adapter, )
        )
        // Only an explicit true hides the icon, while false or null shows it; INVISIBLE keeps its
        // space, so the row layout does not move.
        if (item.chunked == true) {
            imgStatus.visibility = View.INVISIBLE
        } else {
            imgStatus.visibility = View.VISIBLE
        }
        holder.actionButton.setOnClickListener(
            SwitchClickListener(
                7,
                adapter,
                item,
            )
        )
    }
}
