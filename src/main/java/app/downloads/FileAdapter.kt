/*
 * Lists downloaded files, and each File row shows its name and size. The MIME type from
 * DownloadUtils.getMimeType picks the thumbnail, whether a duration shows and which icon sits
 * beside the size. Images and videos get Glide thumbnails loaded from the file itself, while audio
 * and other types get a fixed drawable. The files list is public and changed by callers, who must
 * notify the adapter.
 */
package app.downloads

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.network.DownloadUtils
import app.ui.folders.ItemClickListener
import app.ui2.ActionDispatcher
import app.ui2.DownloadedFilesFragment
import app.ui2.ResultHandler
import com.applovin.impl.M0_2
import com.bumptech.glide.Glide
import java.io.File

class FileAdapter(
    val fragment: DownloadedFilesFragment,
    val openFile: ResultHandler,
    val onFileClick: ActionDispatcher
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val files = arrayListOf<File>()

    override fun getItemCount() = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FileViewHolder(this, LayoutInflater.from(parent.context).inflate(2131558584, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as FileViewHolder
        val item = files[position]
        val adapter = holder.adapter
        val nameText = holder.nameText
        val thumbnail = holder.thumbnail
        val durationText = holder.durationText

        // Selecting the name view lets a marquee-ellipsized label scroll; without it the text
        // stays still.
        nameText.isSelected = true
        nameText.text = item.name
        val mimeType = DownloadUtils.getMimeType(item)

        val sizeText = holder.sizeText
        // Branches match MIME prefixes case-sensitively and in order, so for example "video/mp4"
        // lands in the third branch and an unknown type falls to else.
        when {
            mimeType.startsWith("image", false) -> {
                Glide.with(holder.itemView.context).`as`(Drawable::class.java).load(item)
                    .placeholder(2131231271).error(2131231271).diskCacheStrategy(M2.l_2.b).into(thumbnail)

                // Each branch sets the duration visibility and the size icon, because a recycled
                // holder still shows the previous file's values.
                durationText.visibility = View.GONE
                sizeText.setCompoundDrawablesWithIntrinsicBounds(
                    G.d_2.getDrawable(sizeText.context, 2131231204), null, null, null
                )
            }

            mimeType.startsWith("audio", false) -> {
                // Clearing first cancels any pending Glide load for the recycled view, which could
                // otherwise replace the static icon when it finishes.
                Glide.with(holder.itemView.context).clear(thumbnail)
                thumbnail.setImageResource(2131231155)
                durationText.visibility = View.VISIBLE
                durationText.text = DownloadUtils.getVideoDuration(item)
                sizeText.setCompoundDrawablesWithIntrinsicBounds(
                    G.d_2.getDrawable(sizeText.context, 2131231156), null, null, null
                )
            }

            mimeType.startsWith("video", false) -> {
                Glide.with(holder.itemView.context).`as`(Drawable::class.java).load(item)
                    .placeholder(2131231233).error(2131231233).diskCacheStrategy(M2.l_2.b).into(thumbnail)
                durationText.visibility = View.VISIBLE
                durationText.text = DownloadUtils.getVideoDuration(item)
                sizeText.setCompoundDrawablesWithIntrinsicBounds(
                    G.d_2.getDrawable(sizeText.context, 2131231270), null, null, null
                )
            }

            else -> {
                Glide.with(holder.itemView.context).clear(thumbnail)
                thumbnail.setImageResource(2131231233)
                durationText.visibility = View.GONE
                sizeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
        sizeText.text = DownloadUtils.getFileSizeText(item)

        // Both listeners are built with the file and this adapter; the position and MIME type they
        // get are fixed at bind time.
        holder.moreButton.setOnClickListener(ItemClickListener(adapter, item, position, 1))
        holder.itemView.setOnClickListener(M0_2(mimeType, item, adapter, 1))
    }
}
