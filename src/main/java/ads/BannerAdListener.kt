/*
 * Listens to the load of one banner AdView and places that view in its container on success. On
 * failure, and only when hideOnFailure is false, the loading layout and container go to c_2.C and
 * the shimmer is hidden. On success they go to c_2.Z, the shimmer is hidden and the view is
 * reparented.
 */
package ads

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import banner.BannerHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    private val hideOnFailure: Boolean,
    private val loadingLayout: ConstraintLayout,
    private val adContainer: FrameLayout,
    private val bannerHolder: BannerHolder,
    private val shimmerLayout: ShimmerFrameLayout,
    private val activity: Activity,
    private val onFailed: () -> Unit,
    private val adView: AdView,
    private val onLoaded: () -> Unit,
) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("REMOTEX_BANNER", "onAdFailedToLoad: ")
        // When hideOnFailure is true the views are left as they are, and onFailed runs in both
        // cases.
        if (!hideOnFailure) {
            com.bumptech.glide.c_2.C(loadingLayout)
            com.bumptech.glide.c_2.C(adContainer)
            bannerHolder.hideShimmer(shimmerLayout, activity)
        }
        onFailed.invoke()
    }

    override fun onAdLoaded() {
        Log.e("REMOTEX_BANNER", "onAdToLoad: ")
        (bannerHolder.target as AdView?)?.setOnPaidEventListener {
            handleAdImpressionPaidEvent(adView.responseInfo?.mediationAdapterClassName, adType = "Banner_ad", bannerHolder.plain ?: "", context = adView.context
            )
        }
        com.bumptech.glide.c_2.Z(loadingLayout)
        com.bumptech.glide.c_2.Z(adContainer)
        bannerHolder.hideShimmer(shimmerLayout, activity)
        adContainer.removeAllViews()
        // A view that already has a parent cannot be added elsewhere, so it is detached first.
        // removeAllViews above clears any earlier banner.
        if (adView.parent != null) (adView.parent as ViewGroup).removeView(adView)
        adContainer.addView(adView)
        onLoaded.invoke()
    }

    override fun onAdClicked() {}
    override fun onAdImpression() {}
    override fun onAdOpened() {}
    override fun onAdClosed() {}
}
