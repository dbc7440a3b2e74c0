/*
 * Defers one of many calls that take three objects and a boolean until run is called. An integer
 * type picks the call, and the flag is either passed along or used to choose behaviour. The four
 * public constructors differ only in parameter order, and all of them feed the private one, which
 * stores the type, the three objects and the flag. Most branches forward straight to a library
 * helper. Branch 1 reports shared elements to a fragment's enter transition callback, and the last
 * branch creates a media metrics playback session and stores its id.
 */
package app.callbacks

import app.collection.NamedViewMap
import app.dispatch.DispatchSession
import app.dispatch.DispatchWrapper
import app.dispatch.SessionIdUtil
import app.player.PlayerImpl
import app.util.PlayerUtil

import android.content.Context
import android.media.metrics.LogSessionId
import android.media.metrics.MediaMetricsManager

import androidx.fragment.app.j0_2
import androidx.fragment.app.u0_2

import com.applovin.impl.l2_2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdExpirationListener
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.metadata.EventMetadata
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.inmobi.media.A8_2
import com.inmobi.media.C8_2
import com.inmobi.media.L8_2
import com.ironsource.sdk.controller.v_2

/** Runnable that performs one of several actions taking three objects and a flag, chosen by [type]. */
class MultiTaskRunnable private constructor(
    val type: Int,
    private val first: Any,
    private val second: Any,
    val flag: Boolean,
    private val third: Any
) : Runnable {

    /**
     * Fixes type 1 and stores the incoming and outgoing fragment info together with the view map
     * used by the shared element branch.
     */
    constructor(
        inInfo: u0_2,
        outInfo: u0_2,
        flag: Boolean,
        lastInViews: NamedViewMap,
    ) : this(
        1,
        inInfo,
        outInfo,
        flag,
        lastInViews
    )

    /**
     * This constructor and the next two take the same values. Only the position of flag tells the
     * overloads apart, and each reorders its arguments into the primary constructor.
     */
    constructor(
        first: Any,
        second: Any,
        third: Any,
        flag: Boolean,
        type: Int
    ) : this(
        type,
        first,
        second,
        flag,
        third
    )

    constructor(
        first: Any,
        flag: Boolean,
        second: Any,
        third: Any,
        type: Int
    ) : this(
        type,
        first,
        second,
        flag,
        third
    )

    constructor(
        flag: Boolean,
        first: Any,
        second: Any,
        third: Any,
        type: Int
    ) : this(
        type,
        first,
        second,
        flag,
        third
    )

    /**
     * A mismatch between the type and the stored objects throws ClassCastException when run is
     * called, not when the runnable is built. Every type above 10 or below 0 falls to the last
     * branch.
     */
    override fun run() {
        when (type) {
            0 -> {
                A8_2.a(first as C8_2, flag, second as A8_2, third as L8_2)
            }
            1 -> {
                val inInfo = first as u0_2
                val outInfo = second as u0_2
                val inFragment = inInfo.c
                val outFragment = outInfo.c
                val sharedElementTargetEntry = j0_2.a
                // The flag picks whose enter transition callback is told the shared elements have
                // ended: the outgoing fragment when true, the incoming one when false.
                val callback = if (flag) {
                    j0_2.enterTransitionCallback(outFragment)
                } else {
                    j0_2.enterTransitionCallback(inFragment)
                }
                val lastInViews = third as NamedViewMap
                // Copies of the map's keys and values are passed as two lists. Nothing happens
                // when the chosen fragment has no callback.
                callback?.onSharedElementEnd(ArrayList(lastInViews.keys), ArrayList(lastInViews.values), null)
            }
            2 -> {
                // Branches 2 to 7 pass flag first with the three objects after it. Branches 8 and
                // 9 pass flag last, and branch 10 passes it second.
                l2_2.i(
                    flag,
                    first as MaxAdListener,
                    second as String,
                    third as MaxError
                )
            }
            3 -> {
                l2_2.J(
                    flag,
                    first as MaxNativeAdListener,
                    second as MaxNativeAdView,
                    third as MaxAd
                )
            }
            4 -> {
                l2_2.y(
                    flag,
                    first as MaxAdListener,
                    second as MaxAd,
                    third as MaxReward
                )
            }
            5 -> {
                l2_2.m(
                    flag,
                    first as MaxNativeAdListener,
                    second as String,
                    third as MaxError
                )
            }
            6 -> {
                l2_2.v(
                    flag,
                    first as MaxAdExpirationListener,
                    second as MaxAd,
                    third as MaxAd
                )
            }
            7 -> {
                l2_2.l(
                    flag,
                    first as MaxAdListener,
                    second as MaxAd,
                    third as MaxError
                )
            }

            8 -> {
                EventServiceImpl.a(
                    first as EventServiceImpl,
                    second as String,
                    third as Map<*, *>,
                    flag
                )
            }

            9 -> {
                SessionReportingCoordinator.a(
                    first as SessionReportingCoordinator,
                    second as CrashlyticsReport.Session.Event,
                    third as EventMetadata,
                    flag
                )
            }

            10 -> {
                v_2.r_2.c(
                    first as v_2.r_2,
                    flag,
                    second as String,
                    third as String,
                )
            }

            else -> {
                val context = first as Context
                val player = second as PlayerImpl
                val wrapper = third as DispatchWrapper
                // Looking up the service by its name gives null when the device does not provide
                // it. In that case only a warning is logged and the wrapper is left unchanged.
                val mediaMetricsManager = context.getSystemService("media_metrics") as MediaMetricsManager?
                val session = if (mediaMetricsManager == null) null else DispatchSession(context, mediaMetricsManager.createPlaybackSession())
                if (session == null) {
                    PlayerUtil.warn("ExoPlayerImpl", "MediaMetricsService unavailable.")
                } else {
                    // The flag only decides whether the session also listens to the player's
                    // analytics; the session id is stored either way.
                    if (flag) {
                        player.analytics.listeners.add(session)
                    }
                    val sessionId = session.playbackSession.sessionId
                    // Reading the current id, checking it and writing the new one all happen under
                    // the wrapper's lock. Two runs sharing a wrapper therefore cannot both pass
                    // the check.
                    synchronized(wrapper) {
                        val holder = wrapper.holder
                        val id = holder.payload as LogSessionId
                        // A session id may only be assigned once.
                        PlayerUtil.checkState(SessionIdUtil.isUnset(id))
                        holder.payload = sessionId
                    }
                }
            }
        }
    }
}
