/*
 * Given a placeholder binding and a type, create makes that type's card the only visible one, then
 * returns the card, its ad container, its shimmer view and its template layout id together as
 * NativeAdViews.
 */
package app.ads

import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.alrilio.allvideodownloaderxenstudio.R
import com.facebook.shimmer.ShimmerFrameLayout
import common.NativeLayoutBinding

/**
 * Picks, in a native placeholder include (layout native_layout), the card for one ad type: shows
 * it, hides the others, and returns its views with the template layout the ad is drawn with.
 */
object NativeAdViewFactory {
    @JvmStatic
    fun create(binding: NativeLayoutBinding, type: NativeAdType): NativeAdViews {
        val root = binding.root
        // Every type needs an entry here: getValue at the return throws for a missing one, whereas
        // the exhaustive when below would fail to compile instead.
        val cards = mapOf(
            NativeAdType.SMALL_NATIVE to R.id.nativeSmallCard,
            NativeAdType.MEDIUM_NATIVE to R.id.nativeMediumCard,
            NativeAdType.FULL_NATIVE to R.id.nativeFullCard,
            NativeAdType.INLINE_NATIVE to R.id.nativeInlineCard,
        )
        // Visiting all four cards lets one call undo an earlier choice; with MEDIUM_NATIVE the
        // medium card turns VISIBLE and the small, full and inline cards turn GONE.
        cards.forEach { (cardType, id) ->
            root.findViewById<View>(id).visibility = if (cardType == type) View.VISIBLE else View.GONE
        }
        val (container, shimmer, layout) = when (type) {
            NativeAdType.SMALL_NATIVE -> Triple(R.id.nativeSmallAdContainer, R.id.nativeSmallShimmer, R.layout.native_ad_small)
            NativeAdType.MEDIUM_NATIVE -> Triple(R.id.nativeMediumAdContainer, R.id.nativeMediumShimmer, R.layout.native_ad_medium)
            NativeAdType.FULL_NATIVE -> Triple(R.id.nativeFullAdContainer, R.id.nativeFullShimmer, R.layout.native_ad_full)
            NativeAdType.INLINE_NATIVE -> Triple(R.id.nativeInlineAdContainer, R.id.nativeInlineShimmer, R.layout.native_ad_inline)
        }
        return NativeAdViews(
            root.findViewById<CardView>(cards.getValue(type)),
            root.findViewById<FrameLayout>(container),
            root.findViewById<ShimmerFrameLayout>(shimmer),
            layout
        )
    }
}
