/*
 * Feeds a RecyclerView of short videos from the videos list, showing a title, description and like
 * counter on each row. getItemViewType returns VIDEO_ITEM for every position, so every row is
 * inflated from reel_list_row and bound as a VideoViewHolder. Each bind records the holder in
 * viewHolderMap and attaches two VideoClickListener instances, one for downloading and one for
 * toggling the like. bindLikeButton is also called by VideoClickListener, so a toggle redraws the
 * counter the same way a bind does.
 */
package app.downloads

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry

import androidx.core.content.ContextCompat as ContextColorCompat
import app.downloads.ReelsDownloadAction as ReelDownloadCallback
import app.activity.listeners.AdFailedAction
import app.ui2.ActionDispatcher
import androidx.media3.exoplayer.ExoPlayer as MediaPlayerWrapper

class ReelsAdapter(
    val context: Activity,
    val downloadReel: ReelDownloadCallback,
    val onlikedVideo: ActionDispatcher,
    val loadNewAd: AdFailedAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing data for getItemCount and onBindViewHolder; this class has no update method, so code
     * that changes the list must notify the adapter itself.
     */
    val videos = ArrayList<ShortVideoEntry>()

    private val nativeAds = ArrayList<NativeAd>()

    var helper: MediaPlayerWrapper? = null
    /** ReelsActivity's name for the playing reel's player. */
    var player: MediaPlayerWrapper? by this::helper

    /**
     * Maps a position to the holder last bound there; binding the same position again replaces the
     * entry.
     */
    val viewHolderMap = SparseArray<VideoViewHolder>()

    override fun getItemViewType(position: Int): Int {
        return VIDEO_ITEM
    }

    /**
     * Shows the count and sets the top compound drawable: the filled heart when liked, the outline
     * heart otherwise; the !! throws if a drawable cannot be loaded.
     */
    fun bindLikeButton(item: ShortVideoEntry, txtLike: TextView) {

        txtLike.text = item.likesCount.toString()

        val heartDrawable = if (item.liked)
            ContextColorCompat.getDrawable(context, R.drawable.heart_icon_fill)!!
        else
            ContextColorCompat.getDrawable(context, R.drawable.heart)!!

        txtLike.setCompoundDrawablesWithIntrinsicBounds(null, heartDrawable, null, null)
    }

    override fun getItemCount(): Int = videos.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d("positionforAd", "onBindViewHolderMain: "+position)
        Log.d("getSelectedList", "holder: "+holder)
        when (holder) {
            is VideoViewHolder -> {
                Log.d("positionforAd1", "VideoViewHolder")
                val item = videos[position]

                val titleText = holder.titleText
                val likeCount = holder.likeCount

                titleText.text = item.videoTitle
                holder.descriptionText.text = item.description

                bindLikeButton(item, likeCount)

                viewHolderMap.put(position, holder)

                Log.d("getSelectedList123", "viewHolderMap: "+holder)

                // This argument order selects mode 0, so a tap on likeButton goes to downloadReel
                // with this holder's controls.
                holder.likeButton.setOnClickListener(VideoClickListener(this, holder, item, position))

                // This argument order selects mode 1: a tap on the count flips liked, changes
                // likesCount by one and redraws through bindLikeButton.
                likeCount.setOnClickListener(VideoClickListener(item,this,holder,position))
            }

            is AdViewHolder -> {
                Log.d("positionforAd1", "AdViewHolder")
                val adContainer = holder.adContainer

                // Every fourth position holds an ad
                val adIndex = (position + 1) / 4 - 1
                // Example: position 3 gives 4/4-1 = 0 and position 7 gives 1, so slots 3, 7 and 11
                // take ads 0, 1 and 2.
                Log.d("positionforAd", "onBindViewHolder: ${adIndex}")
                if (adIndex < nativeAds.size && nativeAds[adIndex] != null) {
                    val ad = nativeAds[adIndex]!!
                    val adView = context.layoutInflater.inflate(R.layout.d2, null) as NativeAdView

                    // Clearing first stops a reused container from stacking an earlier ad view.
                    adContainer.removeAllViews()
                    adContainer.addView(adView)

                } else {
                    val tv = TextView(context).apply {
                        text = context.resources.getString(R.string.date_header_legacy)
                        setTextColor(Color.WHITE)
                        textSize = context.resources.getDimensionPixelSize(R.dimen.medium_text_size).toFloat()
                        gravity = Gravity.CENTER
                        setBackgroundColor(ContextColorCompat.getColor(this@ReelsAdapter.context, R.color.app_grey))
                    }

                }

                loadNewAd.invoke()

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d("getSelectedList", "onCreateViewHolder: "+viewType)

        // Any type other than VIDEO_ITEM falls through to ad_item; attachToRoot false leaves
        // attaching to RecyclerView.
        return if (viewType == VIDEO_ITEM) {
            val view = LayoutInflater.from(context).inflate(R.layout.reel_list_row, parent, false)
            VideoViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.ad_item, parent, false)
            AdViewHolder(view)
        }
    }

    companion object {
        private const val VIDEO_ITEM = 0
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        Log.d("getSelectedList", "onViewRecycled: ")
    }
}
