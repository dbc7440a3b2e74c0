/*
 * Defers one of thirty actions behind a single Runnable: the constructor stores three untyped
 * arguments and an integer kind, and run picks a branch by kind and casts each argument to the
 * type that branch needs. Kind 0 refreshes three views, kind 11 is built by the secondary
 * constructor for a Mintegral init, and each other kind forwards the three arguments to one static
 * method. Types are checked only inside run, so a caller that pairs a kind with the wrong
 * arguments gets a cast failure when the task runs, not when it is built. ViewDispatchTask posts
 * kind 0 of this class.
 */
package ads

import adcallback.AdCallback
import app.browser.GeneralWebView as BrowserFragment
import tasks.InitListenerTask

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.applovin.impl.a1_2
import com.applovin.impl.d5_2
import com.applovin.impl.g4_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q0_2
import com.applovin.impl.q4
import com.applovin.impl.r1_2
import com.applovin.impl.r4
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u0_2
import com.applovin.impl.x6_2
import com.applovin.impl.y1
import com.applovin.impl.y7_2
import com.applovin.impl.z1_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.B6_2
import com.inmobi.media.Ca
import com.inmobi.media.Cd
import com.inmobi.media.Mc
import com.inmobi.media.Nd
import com.inmobi.media.Pc
import com.inmobi.media.Q0_2
import com.inmobi.media.Q5_2
import com.inmobi.media.Ya
import com.inmobi.media.d8_2
import com.inmobi.media.i2_2
import com.inmobi.media.ic
import com.inmobi.media.j8_2
import com.inmobi.media.mc
import com.inmobi.media.o2
import com.inmobi.media.x2_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.alrilio.allvideodownloaderxenstudio.helper.facebook_helper.FaceBookHelper

import java.util.concurrent.Executor


import org.json.JSONObject

/** Runs one of several deferred actions, chosen by [kind], on up to three captured arguments. */
class DispatchTask(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val kind: Int
): Runnable {

    /**
     * Takes the adapter only to select this overload and then drops it; the map, context and
     * callback move into the first three slots with kind 11, so run reaches the Mintegral init
     * branch.
     */
    constructor(
        adapter: MintegralMediationAdapter,
        map: Map<*, *>,
        context: Context,
        callback: InitializationCompleteCallback
    ) : this(map, context, callback, 11)

    override fun run() {
        when (kind) {
            // The constraint and shimmer layouts are cast as nullable and skipped when null, but
            // the frame layout must be non-null or the cast throws. A new layout pass is requested
            // for all three before any of them is invalidated, so each view is both re-measured
            // and redrawn.
            0 -> {
                val constraintLayout = firstArg as ConstraintLayout?
                val shimmerLayout = secondArg as ShimmerFrameLayout?
                val frameLayout = thirdArg as FrameLayout
                constraintLayout?.requestLayout()
                shimmerLayout?.requestLayout()
                frameLayout.requestLayout()
                constraintLayout?.invalidate()
                shimmerLayout?.invalidate()
                frameLayout.invalidate()
            }
            1 -> Ca.a(
                    firstArg as Ca,
                    secondArg as B6_2,
                    thirdArg as JSONObject
                )
            2 -> Cd.a(
                    firstArg as AdConfig.WebAssetCacheConfig,
                    secondArg as Cd,
                    thirdArg as Context
                )
            3 -> Mc.a(
                    firstArg as Q0_2,
                    secondArg as Mc,
                    thirdArg as InMobiAdRequestStatus
                )
            // The JSON result and the error are both cast as nullable, so this branch accepts
            // either one being absent.
            4 -> Pc.b(
                    firstArg as InMobiUnifiedIdInterface,
                    secondArg as JSONObject?,
                    thirdArg as Error?
                )
            // The callbacks are star-projected function types, so any zero-argument and
            // one-argument lambdas pass the cast whatever their parameter and return types.
            5 -> Q0_2.a(
                    firstArg as Q0_2,
                    secondArg as Function0<*>,
                    thirdArg as Function1<*, *>
                )
            6 -> Q5_2.a(
                    firstArg as Q5_2,
                    secondArg as Ya,
                    thirdArg as Context
                )
            7 -> d8_2.a(
                    firstArg as d8_2,
                    secondArg as j8_2,
                    thirdArg as ViewGroup
                )
            8 -> ic.c(
                    firstArg as String,
                    secondArg as Map<*, *>,
                    thirdArg as mc
                )
            9 -> o2.a(
                    firstArg as i2_2,
                    secondArg as o2,
                    thirdArg as Handler
                )
            10 -> x2_2.a(
                    firstArg as x2_2,
                    secondArg as ViewGroup,
                    thirdArg as Nd
                )
            11 -> {
                val map = firstArg as Map<*, *>
                val context = secondArg as Context
                val callback = thirdArg as InitializationCompleteCallback
                // The raw callback is not handed to init; it is wrapped with the context in an
                // InitListenerTask tagged 25, and that task is passed as the listener.
                MintegralMediationAdapter.b.init(
                    map,
                    context,
                    InitListenerTask(25, context, callback)
                )
            }
            // The first argument is the app's GeneralWebView, imported under the alias
            // BrowserFragment, and it is followed by two strings.
            12 -> FaceBookHelper.handleFacebookUrlAction(
                    firstArg as BrowserFragment,
                    secondArg as String,
                    thirdArg as String
                )
            // Kinds 13 and 14 take the same receiver and AdCallback types and differ only in the
            // second argument: a single com.applovin.impl.sdk.ad.b_2 here and a list in kind 14.
            13 -> a1_2.c(
                    firstArg as a1_2,
                    secondArg as com.applovin.impl.sdk.ad.b_2,
                    thirdArg as AdCallback
                )
            14 -> a1_2.a(
                    firstArg as a1_2,
                    secondArg as List<*>,
                    thirdArg as AdCallback
                )
            15 -> com.applovin.impl.adview.a_2.o(
                    firstArg as com.applovin.impl.adview.a_2,
                    secondArg as String,
                    thirdArg as String
                )
            16 -> d5_2.e(
                    firstArg as d5_2,
                    secondArg as r4,
                    thirdArg as q4.a_2
                )
            17 -> g4_2.a(
                    firstArg as g4_2,
                    secondArg as Executor,
                    thirdArg as g4_2.b_2
                )
            18 -> l2_2.B(
                    firstArg as MaxAdReviewListener,
                    secondArg as String,
                    thirdArg as MaxAd
                )
            19 -> MaxAdViewImpl.m(
                    firstArg as MaxAdViewImpl,
                    secondArg as com.applovin.impl.mediation.ads.a_2.a_3,
                    thirdArg as com.applovin.impl.h_2
                )
            20 -> MaxFullscreenAdImpl.b_2.a(
                    firstArg as MaxFullscreenAdImpl.b_2,
                    secondArg as String,
                    thirdArg as MaxError
                )
            21 -> r1_2.o(
                    firstArg as r1_2,
                    secondArg as com.applovin.impl.b_2,
                    thirdArg as g4_2
                )
            // Kinds 22 and 23 both start from s3_2: kind 22 passes a string with a Runnable, and
            // kind 23 passes a view with a list.
            22 -> s3_2.d(
                    firstArg as s3_2,
                    secondArg as String,
                    thirdArg as Runnable
                )
            23 -> s3_2.g(
                    firstArg as s3_2,
                    secondArg as View,
                    thirdArg as List<*>
                )
            24 -> com.applovin.impl.sdk.network.b_2.e(
                    firstArg as com.applovin.impl.sdk.network.b_2,
                    secondArg as com.applovin.impl.sdk.network.d_2,
                    thirdArg as AppLovinPostbackListener
                )
            // The first argument is com.applovin.impl.sdk.k_2, the same type that kind 27 takes
            // first.
            25 -> ImageViewUtils.g(
                    firstArg as com.applovin.impl.sdk.k_2,
                    secondArg as Bitmap,
                    thirdArg as ImageView
                )
            26 -> u0_2.b(
                    firstArg as u0_2,
                    secondArg as q0_2,
                    thirdArg as Activity
                )
            27 -> x6_2.b(
                    firstArg as com.applovin.impl.sdk.k_2,
                    secondArg as String,
                    thirdArg as com.applovin.impl.sdk.ad.b_2
                )
            // Kind 28 is the last numbered case. Any other value, negative or above 28, falls
            // through to the z1_2 call that follows, so an unknown kind is not rejected and fails
            // the casts unless its arguments happen to fit.
            28 -> y7_2.f(
                    firstArg as y7_2,
                    secondArg as com.applovin.impl.sdk.network.e_2,
                    thirdArg as AppLovinPostbackListener
                )
            else -> z1_2.b(
                    firstArg as z1_2,
                    secondArg as y1,
                    thirdArg as List<*>
                )
        }
    }
}
