/*
 * Runs one step of a banner request chain when invoked, and the public constructor that built it
 * fixes its kind. Kind 0 holds a list of banner ids and calls d_2.m0 with that list minus its
 * first id, plus the same views, size and callbacks. Kind 1 holds one id, marks Google_Ads as
 * initialized and calls bannerAds.showBanner for that id. It passes another BannerSequenceAction
 * as the failure action, so a failure can hand over from one action to the next.
 */
package app.ads

import adconfig.Google_Ads
import android.app.Activity
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Private, so kind can only be 0 or 1. eventValue is a List<String> for kind 0 and a String? for
 * kind 1, which matches the casts in invoke.
 */
class BannerSequenceAction private constructor(
    val kind: Int,
    val activity: Activity,
    val eventValue: Any?,
    val container: ConstraintLayout,
    val frameLayout: FrameLayout,
    val shimmerFrameLayout: ShimmerFrameLayout,
    val dialogRef: BannerAdSize,
    val animate: Boolean,
    val onLoaded: () -> Unit,
    val onFailed: () -> Unit
) : () -> Unit {

    constructor(
        activity: Activity,
        bannerIds: List<String>,
        container: ConstraintLayout,
        frameLayout: FrameLayout,
        shimmerFrameLayout: ShimmerFrameLayout,
        dialogRef: BannerAdSize,
        animate: Boolean,
        onLoaded: () -> Unit,
        onFailed: () -> Unit
    ) : this(
        0,
        activity,
        bannerIds,
        container,
        frameLayout,
        shimmerFrameLayout,
        dialogRef,
        animate,
        onLoaded,
        onFailed
    )

    constructor(
        eventValue: String?,
        activity: Activity,
        container: ConstraintLayout,
        frameLayout: FrameLayout,
        shimmerFrameLayout: ShimmerFrameLayout,
        dialogRef: BannerAdSize,
        animate: Boolean,
        onLoaded: () -> Unit,
        onFailed: BannerSequenceAction
    ) : this(
        1,
        activity,
        eventValue,
        container,
        frameLayout,
        shimmerFrameLayout,
        dialogRef,
        animate,
        onLoaded,
        onFailed
    )

    override fun invoke() {
        // drop(1) never throws: three ids leave two, and a single id or an empty list leaves an
        // empty list.
        if (kind == 0) {
            // multi-id flow: retry with the remaining banner ids
            com.bumptech.glide.d_2.m0(
                activity,
                (eventValue as List<String>).drop(1),
                container,
                frameLayout,
                shimmerFrameLayout,
                dialogRef,
                animate,
                onLoaded,
                onFailed
            )
        } else {
            // single-id sequential -> go through Google_Ads with failedAction=onFailed
            Google_Ads.isInitialized.set(true)
            // The cast of onFailed always holds for kind 1, because that constructor only accepts
            // a BannerSequenceAction.
            Google_Ads.bannerAds.showBanner(
                eventValue as String?,
                activity,
                container,
                frameLayout,
                shimmerFrameLayout,
                dialogRef,
                animate,
                onLoaded,
                onFailed as BannerSequenceAction
            )
        }
    }
}
