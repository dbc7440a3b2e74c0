/*
 * Defers one of five actions behind a Runnable that holds five untyped arguments and an integer
 * kind; run casts the arguments per branch, so a mismatch fails only when the task runs. Kind 0
 * posts a DispatchTask view refresh and then calls a completion lambda, kinds 1 to 3 forward to
 * SDK static methods, and every other kind forwards to z0_2.e.
 */
package ads

import app.callbacks.ViewAttachCallback

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.applovin.impl.h2_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.t2_2
import com.applovin.impl.z0_2
import com.applovin.sdk.AppLovinAd
import com.facebook.shimmer.ShimmerFrameLayout
import com.inmobi.media.i2_2
import com.inmobi.media.n2_2
import com.inmobi.media.o2

/** Runs one of several deferred actions, chosen by [kind], on up to five captured arguments. */
class ViewDispatchTask(
    val firstArg: Any?,
    val thirdArg: Any?,
    val secondArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val kind: Int
): Runnable {

    /**
     * The primary constructor stores its second parameter in thirdArg and its third in secondArg.
     * This overload passes frameLayout second and view third, so the default branch finds view in
     * secondArg and frameLayout in thirdArg; it also fixes kind at 4.
     */
    constructor(
        owner: z0_2,
        view: View,
        frameLayout: FrameLayout,
        observer: ViewTreeObserver,
        callback: ViewAttachCallback
    ) : this(owner, frameLayout, view, observer, callback, 4)

    override fun run() {

        when (kind) {
            0 -> {
                // Because of the swapped storage, a kind 0 caller passes the frame layout second
                // and the constraint layout third.
                val loader = firstArg as NativeAdLoader
                val frameLayout = thirdArg as FrameLayout
                val container = secondArg as ConstraintLayout
                val shimmerLayout = fourthArg as ShimmerFrameLayout
                val onLoaded = fifthArg as (() -> Unit?)?

                frameLayout.post(DispatchTask(
                    container,
                    shimmerLayout,
                    frameLayout,
                    kind = 0
                ))

                // onLoaded is called right away and does not wait for the posted refresh to run; a
                // null lambda is skipped.
                if (onLoaded != null) {
                    onLoaded()
                }

            }

            1 -> n2_2.a(
                    firstArg as n2_2,
                    thirdArg as i2_2,
                    secondArg as Handler,
                    fourthArg as o2,
                    fifthArg as WebView
                )

            2 -> h2_2.b(
                    firstArg as h2_2,
                    thirdArg as androidx.lifecycle.LifecycleOwner,
                    secondArg as AppLovinAd,
                    fourthArg as ViewGroup,
                    fifthArg as Activity
                )

            3 -> {
                MediationServiceImpl.d(
                    firstArg as MediationServiceImpl,
                    thirdArg as t2_2,
                    secondArg as com.applovin.impl.mediation.h_2,
                    fourthArg as Activity,
                    fifthArg as com.applovin.impl.mediation.ads.a_2.a_3
                )
            }

             else -> {
                 // Reached for kind 4 through the overload above, and for any other kind that is
                 // not 0 to 3.
                 z0_2.e(
                     firstArg as z0_2,
                     secondArg as View,
                     thirdArg as FrameLayout,
                     fourthArg as ViewTreeObserver,
                     fifthArg as ViewAttachCallback
                 )
            }
        }
    }
}
