/*
 * Waits for the ads SDK to finish initializing, sets Google_Ads.isInitialized, then calls
 * nativeAds.requestAd with the stored views, options and callbacks, so the native ad request
 * starts only after initialization.
 */
package app.ads

import adconfig.Google_Ads
import ads.nativeAds
import android.app.Activity
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import ads.SwitchAction

class NativeShowListener(
    val adUnitId: String?,
    val activity: Activity,
    val layoutId: Int?,
    val container: ConstraintLayout,
    val frameLayout: FrameLayout,
    val shimmerFrameLayout: ShimmerFrameLayout,
    val animate: Boolean,
    val options: NativeAdType,
    val onLoaded: SwitchAction,
    val onFailed: NativeAdsShowAction
) : OnInitializationCompleteListener {

    override fun onInitializationComplete(status: InitializationStatus) {
        Google_Ads.isInitialized.getAndSet(true)
        // A null adUnitId becomes an empty string. layoutId must be set by this point, or !!
        // throws NullPointerException.
        Google_Ads.nativeAds.requestAd(adUnitId ?: "", activity, layoutId!!, container, frameLayout, shimmerFrameLayout, animate, options, onLoaded, onFailed)

    }
}
