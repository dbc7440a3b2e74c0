/*
 * Holds the FrameLayout that ReelsAdapter clears and fills with an inflated native ad view.
 */
package app.downloads

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.alrilio.allvideodownloaderxenstudio.R

class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val adContainer: FrameLayout = view.findViewById(R.id.ad_container)
}
