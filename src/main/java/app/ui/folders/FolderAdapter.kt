/*
 * Binds a list of PrivateFolders to private_folders_item rows. Folders get a default icon and a
 * count-and-size line. Files get a thumbnail and duration chosen by their MIME type prefix. A row
 * click goes through SwitchClickListener. The menu button opens a popup through ItemClickListener,
 * which sends the chosen action back through onMenuItemClick.
 */
package app.ui.folders

import M2.l_2
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.browser.ActionHandler
import app.callbacks.SwitchClickListener
import app.network.DownloadUtils
import com.bumptech.glide.Glide
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.models.PrivateFolders
import java.io.File

class FolderAdapter(
    val folders: ArrayList<PrivateFolders>,
    val folderClickListener: (PrivateFolders) -> Unit,
    val onMenuItemClick: ActionHandler,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return folders.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only creates FolderViewHolder.
        holder as FolderViewHolder

        val folder = folders[position]

        Log.d("sdasname", "Path: " + folder.path)

        val path = folder.path
        // These local names differ from the holder fields. title is the file_count view and
        // receives the folder name. name is the folder_name view and shows a duration.
        val title = holder.subtitle
        val icon = holder.thumbnail
        val name = holder.title


        title.text = folder.name

        // Folders show their count and size joined by a bar, so 12 and 3 MB give "12 | 3 MB".
        // Files show only their size.
        holder.info.text =
            if (folder.isFolder) "${folder.filesContain} | ${folder.size}" else folder.size



        if (folder.isFolder) {
            name.visibility = View.GONE
            // Clearing first cancels any thumbnail request left from when this recycled row showed
            // a file, which could otherwise replace the default icon after it is set.
            Glide.with(holder.itemView.context).clear(icon)
            icon.setImageResource(R.drawable.ic_default_icon)
        } else {
            Log.d(
                "onBindViewHolder123",
                "onBindViewHolder: " + folder.duration
            )



            name.visibility = View.VISIBLE
            name.text = DownloadUtils.getVideoDuration(File(path))

            // This general request is replaced by whichever MIME branch below runs, because each
            // branch loads into or clears the same view.
            Glide.with(holder.itemView.context).load(Uri.fromFile(File(path)))
                .transform(CenterCrop())
                .error(R.drawable.ic_default_icon).into(icon)

            val extension = DownloadUtils.getMimeType(File(path))

            // The MIME prefix match is case-sensitive. For example, video/mp4 takes the video
            // branch and keeps the duration visible. An unmatched type gets the placeholder with
            // the duration hidden.
            if (extension.startsWith("image", false)) {
                Glide.with(holder.itemView.context)
                    .load(Uri.fromFile(File(path)))
                    .placeholder(R.drawable.ic_pdf_placeholder)
                    .error(R.drawable.ic_pdf_placeholder)
                    .diskCacheStrategy(l_2.b)
                    .into(icon)
                name.visibility = View.GONE
            } else if (extension.startsWith("audio", false)) {
                Glide.with(holder.itemView.context).clear(icon)
                icon.setImageResource(R.drawable.ic_default_audio)
                name.visibility = View.VISIBLE
                name.text = DownloadUtils.getVideoDuration(File(path))
            } else if (extension.startsWith("video", false)) {
                Glide.with(holder.itemView.context)
                    .`as`(Drawable::class.java)
                    .load(File(path))
                    .placeholder(R.drawable.ic_pdf_placeholder)
                    .error(R.drawable.ic_pdf_placeholder)
                    .diskCacheStrategy(l_2.b)
                    .into(icon)

                name.visibility = View.VISIBLE
                name.text = DownloadUtils.getVideoDuration(File(path))
            } else {
                Glide.with(holder.itemView.context).clear(icon)
                icon.setImageResource(R.drawable.ic_pdf_placeholder)
                name.visibility = View.GONE
            }
        }



        // The menu listener gets this adapter as kind 0 so that the popup can reach
        // onMenuItemClick for the folder at this position.
        holder.itemView.setOnClickListener(SwitchClickListener(2, this, folder))
        holder.menuButton.setOnClickListener(ItemClickListener(this, folder, position, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.private_folders_item,
            parent,
            false
        )
        return FolderViewHolder(itemView)
    }
}
