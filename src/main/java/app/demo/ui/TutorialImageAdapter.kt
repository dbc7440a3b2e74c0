/*
 * Shows a list of drawable images in a RecyclerView, in one of two modes fixed by which
 * constructor is used. Mode 0 shows thumbnails and, when there are fewer than five images, a
 * trailing title item whose text is built from four string resources with the second one colored.
 * Mode 1 shows plain images only. Item count, view type, holder creation and binding all branch on
 * mode, and view type 1 marks the title at index imageUrls.size.
 */
package app.demo.ui

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.demo.DemoActivity
import com.alrilio.allvideodownloaderxenstudio.demo.InstaDemoActivity

import androidx.core.content.ContextCompat as ContextColorCompat

class TutorialImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val context: Context
    /**
     * Each entry is passed to setImageResource, so it must be a drawable resource ID.
     */
    val imageUrls: List<Int>
    /**
     * Set once per constructor: 0 for a DemoActivity, 1 for an InstaDemoActivity.
     */
    val mode: Int

    constructor(imageUrls: List<Int>, context: DemoActivity) {
        this.mode = 0
        this.imageUrls = imageUrls
        this.context = context
    }

    constructor(imageUrls: List<Int>, context: InstaDemoActivity) : super() {
        this.mode = 1
        this.imageUrls = imageUrls
        this.context = context
    }

    override fun getItemCount(): Int {
        return when (this.mode) {
            // With fewer than five images, one extra title item follows them
            0 -> if (this.imageUrls.size < 5) this.imageUrls.size + 1 else this.imageUrls.size
            else -> this.imageUrls.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (this.mode) {
            // With 3 images, positions 0–2 are type 0 and position 3 is type 1. With five or more
            // images the count never reaches that index, so no title appears.
            0 -> if (position == this.imageUrls.size) 1 else 0
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.mode) {
            0 -> {
                if (holder is ThumbnailViewHolder) {
                    holder.thumbnailView.setImageResource(this.imageUrls[position])
                    return
                } else if (holder is TitleViewHolder) {
                    val context = holder.adapter.context
                    val resources = context.resources
                    val titleStart = resources.getString(2132017311)
                    val color = resources.getString(2132017312)
                    val titleAfter = resources.getString(2132017313)
                    val titleEnd = resources.getString(2132017314)
                    // Only the second string carries the color span, across its full length. The
                    // other three strings are joined around it by a space, a space, and a blank
                    // line.
                    holder.titleView.setText(SpannableStringBuilder(titleStart + " ").append(SpannableString(color).apply {
                        setSpan(ForegroundColorSpan(ContextColorCompat.getColor(context, 2131099739)), 0, color.length, 33)
                    }).append(" $titleAfter\n\n").append(titleEnd))
                    return
                } else {
                    return
                }
            }
            else -> {
                // Mode 1 keeps the default view type, so every holder created there is an
                // ImageViewHolder.
                if (holder is ImageViewHolder) {
                    holder.imageView.setImageResource(this.imageUrls[position])
                    return
                }
                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.mode) {
            0 -> if (viewType == 0) {
                ThumbnailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_thumbnail, parent, false))
            } else {
                // The holder keeps this adapter so that binding can read its context.
                TitleViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.title_item, parent, false))
            }
            else -> ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_thumbnail, parent, false))
        }
    }
}
