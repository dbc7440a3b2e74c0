package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.helper

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Shows a ready cross-promo in its frame: the loading shimmer stops and gives way to the promo
 * image.
 */
fun bindCrossPromoViews(frame: FrameLayout, image: ImageView, shimmer: ShimmerFrameLayout) {
    shimmer.stopShimmer()
    shimmer.visibility = View.GONE
    image.visibility = View.VISIBLE
    frame.visibility = View.VISIBLE
}
