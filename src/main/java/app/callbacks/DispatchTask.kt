/*
 * Defers one of many calls until a thread runs this task, chosen by the integer type fixed at
 * construction. run() casts target and argument to the types that branch expects and then makes
 * one call with them. Most branches forward both objects to a single static or instance method.
 * Branches 16 to 18 work inline instead: they record a screen state on a player and notify its
 * listeners, report a counter snapshot through the player's analytics, and swap a player surface.
 * Whoever builds the task must pair each type with objects of matching classes.
 */
package app.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.Surface
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast
import app.room.TransactionExecutor
import app.fonts.TypefaceCallback
import app.media.analytics.CounterEvent
import app.media.analytics.PlaybackHandle
import app.media.analytics.StateChangeEvent
import app.media.common.ScreenState
import app.media.output.ListenerBridge
import app.media.player.PlayerListener
import app.media.player.StatsCounter
import app.media.render.RenderTarget
import app.media.source.PeriodId
import app.media.source.SourceHandler
import app.media.track.TrackEvent
import app.video.TextureHolder
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.h2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.inmobi.media.C8_2
import com.inmobi.media.b2_2
import com.inmobi.media.b6_2
import com.inmobi.media.d2_2
import com.inmobi.media.d9_2
import com.inmobi.media.f5
import com.inmobi.media.g6_2
import com.inmobi.media.h1_2
import com.inmobi.media.h6_2
import com.inmobi.media.h7_2
import com.inmobi.media.i2_2
import com.inmobi.media.k_2
import com.inmobi.media.l6
import com.inmobi.media.pa
import com.inmobi.media.pb
import com.inmobi.media.q8_2
import com.inmobi.media.qa
import com.inmobi.media.qb
import com.inmobi.media.r1_2
import com.inmobi.media.t8_2
import com.inmobi.media.u2_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import java.util.concurrent.CopyOnWriteArrayList
import util.ValueConsumer

/**
 * Runnable that performs one of several deferred calls, selected by [type],
 * on [target] with [argument].
 */
class DispatchTask(
    private val type: Int,
    private val target: Any?,
    private val argument: Any?
) : Runnable {

    /**
     * Casts are checked only here, so a mismatched target or argument throws ClassCastException on
     * whatever thread runs the task rather than when the task is created.
     */
    override fun run() {
        // Any type outside 0 to 28, including negative values, falls through to the final
        // ImageView and Bitmap branch.
        when (type) {
            0 -> b6_2.a(target as b6_2, argument as C8_2)

            1 -> d9_2.a(target as q8_2, argument as t8_2)

            2 -> g6_2.a(target as g6_2, argument as d2_2)

            3 -> h1_2.a(target as Context, argument as h1_2)

            4 -> h7_2.a(target as b2_2, argument as h7_2)

            5 -> l6.a(target as LinkedHashMap<*, *>, argument as h6_2)

            6 -> pb.a(target as pb, argument as qb)

            7 -> qa.a(target as Function1<*, *>, argument as pa)

            8 -> r1_2.b(target as k_2, argument as String)

            9 -> u2_2.a(target as i2_2, argument as f5)

            10 -> InMobiSdk.c(target as SdkInitializationListener, argument as String)

            11 -> (target as TypefaceCallback).deliver(argument as Typeface)

            12 -> (target as ValueConsumer).accept(argument)

            13 -> (target as SourceHandler).handle(argument as TrackEvent)

            14 -> LevelPlayNativeAd.e(target as LevelPlayNativeAd, argument as IronSourceError)

            15 -> ((target as PlaybackHandle).owner as RenderTarget).output!!

            16 -> {
                val bridge = target as ListenerBridge
                val state = argument as ScreenState
                val player = bridge.listener.player
                // The new state is stored on the player before the event goes out, so listeners
                // that read the player during event 25 already see it.
                player.screenState = state
                player.listeners.sendEvent(25, StateChangeEvent(state))
            }

            17 -> {
                val bridge = target as ListenerBridge
                val counters = argument as StatsCounter
                // Takes the counters' lock once so their latest values are visible before reporting.
                synchronized(counters) {}
                // The event time is taken for the period currently being read, and the same time
                // is used both to route event 1020 and inside its payload.
                val collector = bridge.listener.player.analytics
                val eventTime = collector.eventTimeFor(collector.periodTracker.readingPeriod as PeriodId)
                collector.sendEvent(eventTime, 1020, CounterEvent(eventTime, counters, 1))
            }

            18 -> {
                val holder = target as TextureHolder
                val texture = argument as SurfaceTexture
                // The old texture and surface are captured before being overwritten so they can
                // still be released once every player has switched.
                val oldTexture = holder.surfaceTexture
                val oldSurface = holder.surface
                val surface = Surface(texture)
                holder.surfaceTexture = texture
                holder.surface = surface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop cause no ConcurrentModificationException and are not visited.
                for (listener in holder.listeners as CopyOnWriteArrayList<PlayerListener>) {
                    listener.player.setSurface(surface)
                }
                // Releasing happens only after each listener's player has the new surface, so no
                // player is left pointing at a released one.
                oldTexture?.release()
                oldSurface?.release()
            }

            19 -> {
                val executor = target as androidx.appcompat.app.j
                val runnable = argument as Runnable
                try {
                    runnable.run()
                } finally {
                    executor.a()
                }
            }

            20 -> {
                val queue = target as androidx.lifecycle.i
                val runnable = argument as Runnable
                // If offer refuses the runnable, the task throws before a() is reached, so nothing
                // further is triggered for a rejected item.
                if (!queue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.a()
            }

            21 -> TransactionExecutor.a(target as Runnable, argument as TransactionExecutor)

            // Toast.makeText needs a thread with a Looper, so this type must be run on such a
            // thread, typically the main one.
            22 -> Toast.makeText(target as Context, argument as String, Toast.LENGTH_SHORT).show()

            23 -> AppLovinFullscreenActivity.c(target as AppLovinFullscreenActivity, argument as Long)

            24 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity, argument as h2_2)

            25 -> com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2, argument as MotionEvent)

            26 -> com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2, argument as WebView)

            27 -> com.applovin.impl.adview.a_2.p(target as com.applovin.impl.adview.a_2, argument as AppLovinAd)

            28 -> com.applovin.impl.sdk.nativeAd.b_2.e(
                target as com.applovin.impl.sdk.nativeAd.b_2,
                argument as AppLovinNativeAdImpl
            )

            else -> ImageViewUtils.b(target as ImageView, argument as Bitmap)
        }
    }
}
