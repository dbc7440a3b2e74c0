/*
 * Defers one of many calls until run is invoked. The constructor records a kind plus two untyped
 * values, and run casts them to the types that kind expects before making the call. Kinds 0 to 4
 * report a media metrics event through a ReporterHolder's reporter, 5 hands a NativeAd to a
 * MultiActionFunction, and 6 and 7 relay audio decoder events. The remaining kinds pass the pair
 * to static helpers of the InMobi SDK classes. A mismatch between kind and the stored values only
 * shows up when run executes, as a ClassCastException.
 */
package app.dispatch

import android.app.ApplicationExitInfo
import android.content.Context
import android.content.Intent
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.view.WindowInsets
import android.widget.RelativeLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.B1_2
import com.inmobi.media.C1_2
import com.inmobi.media.C7_2
import com.inmobi.media.E0_2
import com.inmobi.media.G6_2
import com.inmobi.media.I0_2
import com.inmobi.media.Ic
import com.inmobi.media.Mc
import com.inmobi.media.N3_2
import com.inmobi.media.P7_2
import com.inmobi.media.Q0_2
import com.inmobi.media.Q5_2
import com.inmobi.media.Q7_2
import com.inmobi.media.Ya
import com.inmobi.media.a1_2
import com.inmobi.media.ac
import com.inmobi.media.md
import com.inmobi.media.rc
import app.ads.MultiActionFunction
import app.bridge.BridgeHolder
import app.core.AudioEventData
import app.core.AudioEventDispatcher
import app.core.AudioEventRunnable
import app.core.BrowserFragment
import androidx.media3.common.util.Util as Platform
import androidx.media3.exoplayer.DecoderCounters as DecoderStats
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId as PeriodId
import org.json.JSONObject

/**
 * Runnable whose [kind] selects the deferred call that [run] makes with [target] and [argument].
 */
class RunnableDispatcher2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    /**
     * These constructors pick the kind from the argument's static type: a NetworkEvent always gets
     * kind 1 and a PlaybackErrorEvent kind 2.
     */
    constructor(target: ReporterHolder, arg: NetworkEvent) : this(1, target, arg)

    constructor(target: ReporterHolder, arg: PlaybackErrorEvent) : this(2, target, arg)

    /**
     * Each branch casts target first and then argument, so a wrong target fails before the
     * argument is checked.
     */
    override fun run() {
        when (kind) {
            0 -> { val r = target as ReporterHolder
                    r.reporter.reportTrackChangeEvent(argument as TrackChangeEvent) }
            1 -> { val r = target as ReporterHolder
                    r.reporter.reportNetworkEvent(argument as NetworkEvent) }
            2 -> { val r = target as ReporterHolder
                    r.reporter.reportPlaybackErrorEvent(argument as PlaybackErrorEvent) }
            3 -> { val r = target as ReporterHolder
                    r.reporter.reportPlaybackMetrics(argument as PlaybackMetrics) }
            4 -> { val r = target as ReporterHolder
                    r.reporter.reportPlaybackStateEvent(argument as PlaybackStateEvent) }
            5 -> { val r = target as MultiActionFunction
                    r.invoke(argument as NativeAd) }
            6 -> { val r = target as AudioEventDispatcher
                    // acquiring the lock makes earlier updates to the stats visible
                    synchronized(argument as DecoderStats) { }
                    val listener = r.listener
                    Platform.SDK_INT
                    val collector = listener.player.eventCollector
                    // The event is stamped with the time for the collector's current period and
                    // sent with id 1013 and a QueuedEvent built with 28.
                    collector.sendEvent(collector.eventTimeFor(collector.periodTracker.currentPeriodId as PeriodId), 1013, QueuedEvent(28)) }
            7 -> { val r = target as BridgeHolder
                    val data = argument as AudioEventData
                    val dispatcher = (r.payload as BrowserFragment).eventDispatcher
                    // The handler is read through a safe call, so a null handler drops the event
                    // silently. The 9 selects the branch the posted AudioEventRunnable takes.
                    dispatcher.handler?.post(AudioEventRunnable(dispatcher, data, 9)) }
            8 -> { val r = target as InMobiBanner
                    InMobiBanner.a(r, argument as () -> Unit) }
            9 -> { val r = target as C1_2
                    C1_2.a(r, argument as RelativeLayout) }
            10 -> { val r = target as C7_2
                     C7_2.a(r, argument as md) }
            11 -> { val r = target as G6_2
                     G6_2.a(r, argument as Context) }
            12 -> { val r = target as P7_2
                     I0_2.a(r, argument as Q0_2) }
            13 -> { val r = target as Ic
                     Ic.a(r, argument) }
            14 -> { val r = target as Mc
                     Mc.a(r, argument as String) }
            15 -> { val r = target as Mc
                     Mc.a(r, argument as B1_2) }
            16 -> { val r = target as Mc
                     Mc.a(r, argument as ByteArray) }
            17 -> { val r = target as Mc
                     Mc.a(r, argument as AdMetaInfo) }
            18 -> { val r = target as Mc
                     Mc.a(r, argument as rc) }
            19 -> { val r = target as Map<*, *>
                     N3_2.a(r, argument as Context) }
            20 -> { val r = target as WindowInsets
                     N3_2.b(r, argument as Context) }
            // The target is cast to a nullable Int, so a null target passes the cast and reaches
            // N3_2.a.
            21 -> { val r = target as Int?
                     N3_2.a(r, argument as Context) }
            22 -> { val r = target as Q0_2
                     Q0_2.a(r, argument as rc) }
            23 -> { val r = target as Q0_2
                     Q0_2.a(r, argument as JSONObject) }
            24 -> { val r = target as Context
                     Q0_2.a(r, argument as Q0_2) }
            25 -> { val r = target as Q5_2
                     Q5_2.a(r, argument as E0_2) }
            // Here the target is passed without a cast, just as kind 13 passes its argument
            // uncast.
            26 -> { val r = target
                     Q7_2.a(r, argument as Q7_2) }
            27 -> { val r = target as Ya
                     Ya.a(r, argument as String) }
            28 -> { val r = target as a1_2
                     a1_2.a(r, argument as ApplicationExitInfo) }
            else -> { val r = target as Intent
                     ac.a(r, argument as Context) }
        }
    }
}
