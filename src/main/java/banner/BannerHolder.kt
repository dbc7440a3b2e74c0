/*
 * Shows a shimmer placeholder, builds an AdView for the given unit and size, records it in target
 * and plain, and starts the load. BannerAdListener receives every view and both callbacks, so it
 * decides what happens when the load ends. hideShimmer stops the placeholder animation and removes
 * it from the layout.
 */
package banner

import ads.BannerAdListener
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.BannerAdSize
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/** Loads one banner at a time into a slot; BannerAdListener puts it in place or ends the slot. */
class BannerHolder {
    /** The banner being loaded or shown. */
    var target: Any? = null

    /** The ad unit id of that banner. */
    var plain: String? = null

    fun showBanner(
        adUnitId: String?,
        activity: Activity,
        container: ConstraintLayout,
        frameLayout: FrameLayout,
        shimmerLayout: ShimmerFrameLayout,
        size: BannerAdSize,
        keepLayoutVisible: Boolean,
        onLoaded: () -> Unit,
        onFailed: () -> Unit
    ) {
        shimmerLayout.visibility = View.VISIBLE
        shimmerLayout.startShimmer()
        val adView = AdView(activity)
        adView.setAdUnitId(adUnitId ?: "")
        adView.setAdSize(adSize(activity, size))
        // These are set before loadAd, so they name this banner while its request is pending; a
        // new call replaces them.
        target = adView
        plain = adUnitId
        adView.adListener = BannerAdListener(
            keepLayoutVisible, container, frameLayout, this, shimmerLayout, activity, onFailed, adView, onLoaded
        )
        adView.loadAd(AdRequest.Builder().build())
    }

    fun hideShimmer(shimmerLayout: ShimmerFrameLayout, activity: Activity) {
        shimmerLayout.stopShimmer()
        shimmerLayout.visibility = View.GONE
    }

    private fun adSize(activity: Activity, size: BannerAdSize): AdSize = when (size) {
        BannerAdSize.LARGE_BANNER -> AdSize.LARGE_BANNER
        BannerAdSize.ADAPTIVE_BANNER -> {
            val metrics = activity.resources.displayMetrics
            // The adaptive width is the screen width in dp: for example, 1080 px at density 2.625
            // gives 411.43, which is truncated to 411.
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (metrics.widthPixels / metrics.density).toInt())
        }
    }
}
