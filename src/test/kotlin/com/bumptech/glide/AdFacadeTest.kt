/*
 * Drives the ad entry points on a bare activity. A ConstraintLayout stands in as the ad slot, with
 * a FrameLayout container and a ShimmerFrameLayout placeholder. Each test checks the success and
 * failure counters and which views end visible or gone once the main looper has run. The last test
 * checks the size mappers' choice for given layout type numbers and defaults.
 */
package com.bumptech.glide

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.BannerAdSize
import app.ads.NativeAdViewFactory
import com.alrilio.allvideodownloaderxenstudio.R
import common.NativeLayoutBinding
import app.ads.NativeAdType
import com.facebook.shimmer.ShimmerFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdFacadeTest {
    /**
     * The views below are shared by tests that don't inflate the native placeholder layout.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val slot = ConstraintLayout(activity)
    private val adContainer = FrameLayout(activity)
    private val shimmer = ShimmerFrameLayout(activity)

    @Test
    fun nativeRequestTriesEachIdThenHidesTheSlot() {
        // As a screen does it: the placeholder include, the card for the type, its styles, the request.
        val include = LayoutInflater.from(activity).inflate(R.layout.native_layout, slot, false)
        // The placeholder is inflated without attaching, then added, so slot is its parent as on a
        // screen.
        slot.addView(include)
        // For MEDIUM_NATIVE the factory hands back the card, its layout id, ad container and
        // shimmer view used in the call below.
        val views = NativeAdViewFactory.create(NativeLayoutBinding.bind(include), NativeAdType.MEDIUM_NATIVE)
        // The card is expected to be visible straight after the factory call.
        assertEquals(View.VISIBLE, views.cardView.visibility)
        d_2.j0(views.cardView)
        var failures = 0
        var loads = 0
        // Two ids with false as the seventh argument; the expected outcome is a single failure
        // callback, not one per id.
        d_2.q0(
            activity, listOf("unit-a", "unit-b"), views.layoutResId, slot, views.adContainer, views.shimmerView,
            false, NativeAdType.MEDIUM_NATIVE, { loads++ }, { failures++ }
        )
        // The shimmer shows while the request is out.
        assertEquals(View.VISIBLE, views.shimmerView.visibility)
        // Runs whatever the call posted to the main thread before the outcome is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, loads)
        assertEquals(1, failures)
        // With false passed, the slot itself ends gone along with the shimmer.
        assertEquals(View.GONE, slot.visibility)
        assertEquals(View.GONE, views.shimmerView.visibility)
    }

    @Test
    fun failedNativeKeepsItsLayoutWhenAskedTo() {
        var failures = 0
        // An empty id list, layout id 0 and true as the seventh argument.
        d_2.q0(
            activity, emptyList(), 0, slot, adContainer, shimmer, true,
            NativeAdType.MEDIUM_NATIVE, {}, { failures++ }
        )
        // The failure is counted without idling the looper, so it must be reported during the call
        // itself.
        assertEquals(1, failures)
        // With true passed, the slot stays visible while the shimmer is hidden.
        assertEquals(View.VISIBLE, slot.visibility)
        assertEquals(View.GONE, shimmer.visibility)
    }

    @Test
    fun bannerThatNeverFillsHidesItsContainer() {
        var failures = 0
        d_2.n0(
            activity, listOf("banner-a"), slot, adContainer, shimmer, BannerAdSize.LARGE_BANNER, false,
            {}, { failures++ }, 16
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, failures)
        // The expected outcome for the one banner id is one failure and the slot gone.
        assertEquals(View.GONE, slot.visibility)
    }

    @Test
    fun interstitialGateRunsTheActionWhenNoAdIsLoaded() {
        var loadFailed = false
        d_2.S(activity, {}, { loadFailed = true }, listOf("inter-a"))
        shadowOf(Looper.getMainLooper()).idle()
        var after = 0
        // loadFailed must already be true, and the action passed here must run exactly once.
        d_2.p0(activity, true, { after++ })
        assertEquals(true, loadFailed)
        assertEquals(1, after)
    }

    @Test
    fun layoutTypeNumberPicksTheBannerSizeOrTheDefault() {
        assertEquals(BannerAdSize.ADAPTIVE_BANNER, com.google.android.play.core.appupdate.b_2.L(1L, BannerAdSize.LARGE_BANNER))
        assertEquals(BannerAdSize.LARGE_BANNER, com.google.android.play.core.appupdate.b_2.L(null, BannerAdSize.LARGE_BANNER))
        assertEquals(BannerAdSize.ADAPTIVE_BANNER, com.google.android.play.core.appupdate.b_2.L(9L, BannerAdSize.ADAPTIVE_BANNER))
        // Layout type 3 maps to INLINE_NATIVE, while -1 gives back the passed default,
        // SMALL_NATIVE.
        assertEquals(NativeAdType.INLINE_NATIVE, app.ads.AdSizeMapper.toNativeAdType(3L, NativeAdType.SMALL_NATIVE))
        assertEquals(NativeAdType.SMALL_NATIVE, app.ads.AdSizeMapper.toNativeAdType(-1L, NativeAdType.SMALL_NATIVE))
    }
}
