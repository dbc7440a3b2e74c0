/*
 * Runs one of many actions chosen by `kind`, casting `target` to the type that action expects. The
 * instance keeps no other state, so a target that does not match its kind fails with
 * ClassCastException when run. Most kinds forward `target` to a static function. A few do the work
 * inline: sending and releasing analytics, flagging an idle timeout, counting down pending
 * flushes, and updating activity flags.
 */
package app.dispatch

import ads.SwitchAction
import codec.FlushCounter
import app.ads.AdConfig2
import core.PlaybackSession
import core.PlayerController

import android.net.Network
import android.webkit.WebView

import com.inmobi.ads.InMobiAudio
import com.inmobi.media.A0_2
import com.inmobi.media.C1_2
import com.inmobi.media.E1_2
import com.inmobi.media.I_2
import com.inmobi.media.P4_2
import com.inmobi.media.Q3_2
import com.inmobi.media.W1_2
import com.inmobi.media.Z2_2
import com.inmobi.media.a1_2
import com.inmobi.media.a7_2
import com.inmobi.media.aa
import com.inmobi.media.c0_2
import com.inmobi.media.cb
import com.inmobi.media.dd
import com.inmobi.media.m3_2
import com.inmobi.media.n2_2
import com.inmobi.media.r1_2
import com.inmobi.media.v1_2
import com.inmobi.media.w4
import com.inmobi.media.xd
import com.inmobi.media.yd
import com.inmobi.media.z0_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.alrilio.allvideodownloaderxenstudio.demo.DemoActivity
import com.alrilio.allvideodownloaderxenstudio.demo.onboarding_for_ads.OnboardingForAdsActivity

import org.json.JSONObject

class RunnableDispatcher(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The event is sent before the listeners are released, so listeners still registered
            // receive it.
            0 -> { val collector = target as AnalyticsCollector; collector.sendEvent(collector.currentEventTime(), 1028, QueuedEvent(20)); collector.listeners.release() }
            // At 300000 ms or more of idle time the controller is flagged and the counter reset to
            // 0, so a new full idle period is needed before it fires again.
            1 -> { val session = target as PlaybackSession; if (session.idleMillis >= 300000) { (session.owner.controller as PlayerController).idleTimedOut = true; session.idleMillis = 0L } }
            2 -> InMobiAudio.a(target as InMobiAudio)
            3 -> {
                val counter = target as FlushCounter
                // All counter updates happen under `counter.lock`, and once `shutDown` is set the
                // counter is left unchanged.
                synchronized(counter.lock) {
                    if (!counter.shutDown) {
                        // One pending flush has finished; complete once none remain
                        counter.pendingFlushes -= 1L
                        // From 1 pending the count drops to 0 and completion fires; from 3 it
                        // drops to 2 and nothing else happens; from 0 it drops to -1, and an error
                        // is recorded instead.
                        val remaining = counter.pendingFlushes
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val e = IllegalStateException()
                                // Re-entering the same lock is allowed because JVM monitors are
                                // reentrant.
                                synchronized(counter.lock) {
                                    counter.error = e
                                }
                            } else {
                                // Completion runs while the lock is still held.
                                counter.onFlushCompleted()
                            }
                        }
                    }
                }
            }
            4 -> C1_2.a(target as C1_2)
            5 -> E1_2.a(target as E1_2)
            6 -> com.inmobi.media.F_2.a(target as I_2)
            7 -> P4_2.a(target as Q3_2)
            8 -> W1_2.a(target as W1_2)
            9 -> Z2_2.a(target as Z2_2)
            10 -> a1_2.a(target as a1_2)
            11 -> a7_2.a(target as a7_2)
            12 -> aa.b(target as JSONObject)
            13 -> com.inmobi.media.b_2.b(target as com.inmobi.media.b_2)
            14 -> c0_2.a(target as c0_2)
            15 -> cb.a(target as cb)
            16 -> dd.a(target as dd)
            17 -> m3_2.b(target as Network)
            18 -> n2_2.a(target as WebView)
            19 -> r1_2.b(target as String)
            20 -> r1_2.b(target as com.inmobi.media.k_2)
            21 -> v1_2.a(target as v1_2)
            22 -> w4.a(target as w4)
            23 -> xd.a(target as yd)
            24 -> z0_2.a(target as A0_2)
            // Sets the shared demo-shown flag first, then removes every pending callback and
            // message on the activity's main handler, so nothing already queued there runs
            // afterwards.
            25 -> { val a = target as DemoActivity; AdConfig2.demoShown = true; com.bumptech.glide.d_2.R(a, SwitchAction(11), SwitchAction(12)); a.mainHandler.removeCallbacksAndMessages(null) }
            26 -> InMobiUnifiedIdService.a(target as InMobiUserDataModel)
            27 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)
            // Enables navigation on the onboarding activity.
            28 -> { val a = target as OnboardingForAdsActivity; a.navigationEnabled = true }
            else -> LevelPlayNativeAd.c(target as LevelPlayNativeAd)
        }
    }
}
