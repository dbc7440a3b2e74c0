/*
 * Holds the shimmer row's container and ShimmerFrameLayout; VideoAdapter passes both together to
 * onShowNative when it binds a shimmer row.
 */
package app.downloads

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.alrilio.allvideodownloaderxenstudio.R

class ShimmerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: FrameLayout = itemView.findViewById(R.id.shimmerContainer)
    val shimmerLayout: ShimmerFrameLayout = itemView.findViewById(R.id.shimmerLayout)
}
