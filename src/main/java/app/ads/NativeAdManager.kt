package app.ads

import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * The native slot that a sequential request (com.bumptech.glide.d_2.q0) is filling: its views and
 * settings, read again by the retry actions, and the ad waiting to be shown.
 */
object NativeAdManager {
    private var heldLayoutResId: Int? = null
    private var heldAdLayout: ViewGroup? = null
    private var heldAdContainer: FrameLayout? = null
    private var heldShimmerView: ShimmerFrameLayout? = null
    private var heldKeepLayoutVisible: Boolean? = null
    private var heldAdType: NativeAdType? = null

    @JvmField var pendingAd: NativeAd? = null
    @JvmField var pendingAdOptions: NativeAdOptions? = null
    /** Run once when the pending ad has been handed over (SwitchAction 10 runs and clears it). */
    @JvmField var loadedCallback: (() -> Unit)? = null

    @JvmStatic
    fun hold(
        layoutResId: Int,
        adLayout: ViewGroup,
        adContainer: FrameLayout,
        shimmerView: ShimmerFrameLayout,
        keepLayoutVisible: Boolean,
        adType: NativeAdType
    ) {
        heldLayoutResId = layoutResId
        heldAdLayout = adLayout
        heldAdContainer = adContainer
        heldShimmerView = shimmerView
        heldKeepLayoutVisible = keepLayoutVisible
        heldAdType = adType
    }

    fun layoutResId(): Int? = heldLayoutResId
    fun adLayout(): ViewGroup? = heldAdLayout
    fun adContainer(): FrameLayout? = heldAdContainer
    fun shimmerView(): ShimmerFrameLayout? = heldShimmerView
    fun keepLayoutVisible(): Boolean? = heldKeepLayoutVisible
    fun adType(): NativeAdType? = heldAdType
}
