/*
 * Shows a RecyclerView list in one of two modes, fixed by which constructor is used. The
 * no-argument form gives Main, which lists video variants as GeneralVideoInfo rows. The Int-list
 * form gives BottomSheet, which shows one animation row per Int item. In Main mode the caller must
 * assign items a mutable ArrayList of GeneralVideoInfo before setVideos or getItemCount runs,
 * since items is lateinit. setVideos refills that same list and calls notifyDataSetChanged. After
 * that, onCreateViewHolder, getItemViewType, getItemCount and onBindViewHolder each branch on
 * mode.
 */
package app.demo.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.demo.viewholders.VideoViewHolder
import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

enum class VideoAdapterMode {
    Main, BottomSheet,
}

class VideoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once by the constructor; every override reads it to pick the layout, view type, count
     * and binding.
     */
    val mode: VideoAdapterMode
    lateinit var items: MutableList<out Any>

    constructor() {
        mode = VideoAdapterMode.Main
    }

    constructor(items: ArrayList<Int>) {
        mode = VideoAdapterMode.BottomSheet
        this.items = items
    }

    fun setVideos(list: ArrayList<GeneralVideoInfo>) {
        // This is a cast, not a copy: videos is items itself, so clearing it empties the list the
        // adapter displays.
        val videos = items as ArrayList<GeneralVideoInfo>
        try {
            videos.clear()
            // resolutions "-1" and "-2" mark entries that are not listed
            for (item in list) {
                // For example, entries with resolutions "720", "-1" and "-2" leave only the "720"
                // entry.
                if (item?.videoResolution != "-1" && item?.videoResolution != "-2") {
                    videos.add(item)
                }
            }
            // A full refresh is used because the list is rebuilt from scratch.
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            VideoAdapterMode.Main -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_video_resolution_new, parent, false)
                VideoViewHolder(view)
            }

            VideoAdapterMode.BottomSheet -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading_anim, parent, false)
                LottieViewHolder(view)
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            // Each position gets its own view type, so position 3 returns 3 and a holder is only
            // reused for the same position.
            VideoAdapterMode.Main -> position
            VideoAdapterMode.BottomSheet -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return when (mode) {
            VideoAdapterMode.Main -> (items as ArrayList<GeneralVideoInfo>).size
            VideoAdapterMode.BottomSheet -> items.size

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            VideoAdapterMode.Main -> {
                // A row whose resolution is "-1" keeps whatever the holder already showed;
                // setVideos already drops such entries.
                if ((items as ArrayList<GeneralVideoInfo?>)[position]?.videoResolution != "-1") {
                    holder as VideoViewHolder
                    val item = (items as ArrayList<GeneralVideoInfo?>)[position]
                    val view = holder.view
                    if (item != null) {
                        try {
                            val container: ConstraintLayout = view.findViewById(R.id.cl_resolution)
                            val checkView: ImageView = view.findViewById(R.id.iv_check)
                            val resolutionView: TextView = view.findViewById(R.id.tv_resolution)
                            val sizeView: TextView? = view.findViewById(R.id.tv_size)
                            // selected state lets the label scroll when it is too long
                            sizeView?.isSelected = true
                            // selectedVideo picks between the selected and unselected background,
                            // the tint colour and whether the check mark shows.
                            if (item.selectedVideo) {
                                container.setBackgroundResource(R.drawable.bg_resolution_selected)
                                val context = AppClass.instance
                                // With no AppClass.instance the tint is cleared and the drawable
                                // shows untinted.
                                container.backgroundTintList = if (context != null)
                                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.resolution_selected)) else null
                                checkView.visibility = View.VISIBLE
                            } else {
                                container.setBackgroundResource(R.drawable.bg_resolution_unselected)
                                val context = AppClass.instance
                                container.backgroundTintList = if (context != null)
                                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.resolution_unselected)) else null
                                checkView.visibility = View.GONE
                            }
                            // "1080" becomes "1080p", while "Audio" and "Image" are shown as they
                            // are.
                            resolutionView.text = if (item.videoResolution != "Audio" && item.videoResolution != "Image")
                                "${item.videoResolution}p" else item.videoResolution
                            // The text is assigned on the main thread; a null videoSize sets the
                            // text to null.
                            CoroutineScope(Dispatchers.IO).launch {
                                withContext(Dispatchers.Main) {
                                    sizeView?.text = item.videoSize?.let { DownloadUtils.humanReadableByteCount(it.toLong()) }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Each Int item is passed to the holder's lottieView.setAnimation for that row.
            VideoAdapterMode.BottomSheet -> (holder as LottieViewHolder).lottieView.setAnimation((items[position]) as Int)
        }
    }
}
