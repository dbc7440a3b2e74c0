/*
 * Holds the views for one native ad slot and its layout resource id; being a data class it gets
 * equals and copy.
 */
package app.ads

import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.facebook.shimmer.ShimmerFrameLayout

data class NativeAdViews(val cardView: CardView, val adContainer: FrameLayout,
                         val shimmerView: ShimmerFrameLayout, val layoutResId: Int)
