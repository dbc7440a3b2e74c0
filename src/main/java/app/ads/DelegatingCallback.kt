/*
 * Serves as a single callback object for several SDK listener interfaces and holds four untyped
 * slots whose meaning depends on which interface method is called. Each method casts target,
 * context, callback and extra to the types its path expects. It then either forwards them to a
 * static helper or does the work itself: filtering media3 tracks by viewport size, cleaning up a
 * cancelled fragment animation, or showing the UMP consent form after consent info is updated. An
 * instance must be built with slot values that match the interface it is used through, or the
 * casts fail.
 */
package app.ads

import android.app.Activity
import android.graphics.Point
import android.util.Log
import android.view.View
import androidx.fragment.app.u0_2
import app.activity.listeners.SplashLaunchAction
import app.ads3.AdHostAdapter
import app.ui2.ActionDispatcher2
import com.applovin.impl.d2_2
import com.applovin.impl.g0_2
import com.applovin.impl.j2_2
import com.applovin.impl.k2_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.ad.b_2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.alrilio.allvideodownloaderxenstudio.activities.SplashActivity
import com.google.common.collect.ImmutableList
import org.json.JSONObject
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/**
 * A slot of the wrong type throws ClassCastException at its cast. The non-null casts used by the
 * track, cancel and consent-update paths also reject null.
 */
class DelegatingCallback(
    @JvmField val target: Any?,
    @JvmField val context: Any?,
    @JvmField val callback: Any?,
    @JvmField val extra: Any?,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener,
    K0.n_2,
    android.os.CancellationSignal.OnCancelListener,
    com.applovin.impl.d_2.b_2,
    k2_2.a_2,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    com.applovin.impl.sdk.d_2.a_2,
    com.applovin.impl.sdk.c_2.c_3 {
    override fun a(activity: Activity?): Unit =
        com.applovin.impl.k_2.b(
            target as j2_2?,
            context as com.applovin.impl.m_2?,
            callback as com.applovin.impl.n_2?,
            extra as com.applovin.impl.sdk.k_2?,
            activity as MaxDebuggerAdUnitDetailActivity?,
        )

    /**
     * This overload expects the slots in a different type order from the activity overload, so the
     * same instance cannot serve both.
     */
    override fun a(
        section: d2_2?,
        item: j2_2?,
    ): Unit =
        com.applovin.impl.k_2.c(
            target as com.applovin.impl.k_2?,
            context as com.applovin.impl.sdk.k_2?,
            callback as com.applovin.impl.m_2?,
            extra as com.applovin.impl.n_2?,
            section,
            item,
        )

    /**
     * Forwards the four slots in order, followed by the loaded ad.
     */
    override fun a(ad: b_2?): Unit =
        AppLovinAdServiceImpl.a(
            target as AppLovinAdServiceImpl?,
            context as AppLovinAdLoadListener?,
            callback as JSONObject?,
            extra as com.applovin.impl.t_2?,
            ad,
        )

    override fun a(
        ad: b_2?,
        text: String?,
    ): Unit =
        com.applovin.impl.sdk.d_2.a(
            target as com.applovin.impl.sdk.d_2?,
            context as com.applovin.impl.sdk.d_2.a_2?,
            callback as com.applovin.impl.sdk.c_2.a_2?,
            extra as com.applovin.impl.t_2?,
            ad,
            text,
        )

    /**
     * For track group i, this derives a pixel-count cap from the viewport and builds one K0.p_2
     * per track in index order, each flagged by whether it fits that cap.
     */
    override fun a(
        i: Int,
        trackGroup: TrackGroup,
        indices: IntArray,
    ): ImmutableList<K0.p_2> {
        val source = target as DefaultTrackSelector.Parameters
        val paramHint = context as String?
        val formatSupport = callback as IntArray
        val maxVideoSize = extra as Point?
        val rendererIndex = formatSupport[i]
        // An explicit maxVideoSize overrides the viewport size taken from the parameters.
        val maxVideoWidth = if (maxVideoSize != null) maxVideoSize.x else source.viewportWidth
        val maxVideoHeight = if (maxVideoSize != null) maxVideoSize.y else source.viewportHeight
        val exceedConstraintsIfNecessary = source.viewportOrientationMayChange
        // Smallest pixel count among formats that fill at least 98% of the maximum size.
        var selectedPixelCount = Int.MAX_VALUE
        // If either bound is Int.MAX_VALUE, no cap is computed and selectedPixelCount stays
        // Int.MAX_VALUE, so every track is flagged as fitting.
        if (maxVideoWidth != Int.MAX_VALUE && maxVideoHeight != Int.MAX_VALUE) {
            for (index in 0 until trackGroup.length) {
                val format = trackGroup.getFormat(index)
                val width = format.width
                val height = format.height
                // Formats with unknown or non-positive dimensions cannot set the cap.
                if (width <= 0 || height <= 0) continue

                var adjustedMaxWidth = maxVideoWidth
                var adjustedMaxHeight = maxVideoHeight
                // When the orientation may change and the format's landscape or portrait shape
                // differs from the bounds, the bounds are swapped. For example, 1080x1920 bounds
                // become 1920x1080 for a 1280x720 format.
                if (exceedConstraintsIfNecessary && ((width > height) != (adjustedMaxWidth > adjustedMaxHeight))) {
                    adjustedMaxWidth = maxVideoHeight
                    adjustedMaxHeight = maxVideoWidth
                }

                val candidateMaxWidth: Int
                val candidateMaxHeight: Int
                // This fits the bounds to the format's aspect ratio. For example, a 1280x720
                // format in 1920x1080 bounds gives 1280*1080 >= 720*1920 (1382400 >= 1382400), so
                // the width bound stays 1920 and the height comes from v0.v_2.e(720*1920, 1280).
                if (width * adjustedMaxHeight >= height * adjustedMaxWidth) {
                    candidateMaxWidth = adjustedMaxWidth
                    candidateMaxHeight = v0.v_2.e(height * adjustedMaxWidth, width)
                } else {
                    candidateMaxWidth = v0.v_2.e(width * adjustedMaxHeight, height)
                    candidateMaxHeight = adjustedMaxHeight
                }

                val pixelCount = width * height
                // A format must reach 98% of both fitted bounds, truncated to Int, and the
                // smallest qualifying width*height becomes the cap. With 1920x1080 bounds, a
                // 1920x1080 format passes (1920 >= 1881, 1080 >= 1058) and sets the cap to
                // 2073600, while 1280x720 fails because 1280 < 1881.
                if (width >= (candidateMaxWidth * 0.98f).toInt() &&
                    height >= (candidateMaxHeight * 0.98f).toInt() &&
                    pixelCount < selectedPixelCount
                ) {
                    selectedPixelCount = pixelCount
                }
            }
        }

        val trackSelections = ImmutableList.builder<K0.p_2>()
        for (index in 0 until trackGroup.length) {
            val candidateFormat = trackGroup.getFormat(index)
            // A format with width or height of -1 gets a pixel count of -1, which never fits a
            // computed cap.
            val pixelCount =
                if (candidateFormat.width != -1 && candidateFormat.height != -1) {
                    candidateFormat.width * candidateFormat.height
                } else {
                    -1
                }
            val hasNoSelectedThreshold = selectedPixelCount == Int.MAX_VALUE
            val fitsLimit = pixelCount != -1 && pixelCount <= selectedPixelCount
            // An entry fits when no cap was found or when its pixel count is at most the cap. With
            // a cap of 2073600, a 1280x720 track is flagged true and a 3840x2160 track is flagged
            // false.
            trackSelections.add(
                K0.p_2(
                    i,
                    trackGroup,
                    index,
                    source,
                    indices[index],
                    paramHint,
                    rendererIndex,
                    hasNoSelectedThreshold || fitsLimit,
                ),
            )
        }
        return trackSelections.build()
    }

    /**
     * The animation is cleared and the view's transition is ended on the container before
     * animationInfo.a() runs. The verbose log is written only when androidx.fragment.app.Z_2.G(2)
     * returns true.
     */
    override fun onCancel() {
        val view = target as View
        val container = context as androidx.fragment.app.j
        val animationInfo = callback as androidx.fragment.app.e_2
        val operation = extra as u0_2
        view.clearAnimation()
        container.a.endViewTransition(view)
        animationInfo.a()
        if (androidx.fragment.app.Z_2.G(2)) {
            Log.v(
                "FragmentManager",
                "Animation from operation $operation has been cancelled.",
            )
        }
    }

    /**
     * Forwards the four slots in order, followed by the loaded form.
     */
    override fun onConsentFormLoadSuccess(form: ConsentForm): Unit =
        com.applovin.impl.privacy.cmp.a_2.e(
            target as com.applovin.impl.privacy.cmp.a_2?,
            context as com.applovin.impl.privacy.cmp.a_2.a_3?,
            callback as FormError?,
            extra as g0_2?,
            form,
        )

    /**
     * Passes the splash activity, adapter and both completions to a ConsentFormDismissListener.
     * That listener decides whether ads are initialized and then runs the splash launch action.
     */
    override fun onConsentInfoUpdateSuccess() {
        val activity = target as SplashActivity
        val holder = context as AdHostAdapter
        val onCompletion = callback as SplashLaunchAction
        val runnable = extra as ActionDispatcher2

        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentFormDismissListener(holder, activity, onCompletion, runnable),
        )
    }
}
