/*
 * Bundles a target, an int argument and a payload into one Runnable, and kind, fixed at
 * construction, chooses which call run() makes. Kinds 0 to 8 cast target and payload to fixed
 * types and forward them to one method or block. Every other kind delivers an event to a set of
 * listener holders. The casts are checked only when run() executes, so a task built with
 * mismatched types fails at that point with ClassCastException.
 */
package app.callbacks

import android.app.NotificationManager
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import app.events.CompletionListener
import app.events.EventCounters
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.inmobi.media.K1_2
import com.inmobi.media.Ya
import com.ironsource.id
import com.ironsource.z_2
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService
import activitystate.i
import f.d_2
import q.r_2
import java.util.concurrent.CopyOnWriteArraySet

/** Runs one of several deferred calls, chosen by [kind], on [target] with [argument] and [payload]. */
class DispatchTask2(
    val target: Any?,
    val argument: Int,
    val kind: Int,
    val payload: Any?
) : Runnable {
    /**
     * Always sets kind 0, so tasks built this way can only reach the K1_2 branch; the argument
     * order differs from the primary constructor.
     */
    constructor(target: K1_2, payload: Ya, argument: Int) : this(target, argument, 0, payload)

    override fun run() {
        when (kind) {
            0 -> K1_2.a(target as K1_2, payload as Ya, argument)
            1 -> ((target as EventCounters).listener as CompletionListener).onComplete(argument, payload)
            2 -> MaxAdPlacer.b(target as MaxAdPlacer, argument, payload as Collection<*>)
            3 -> id.J(target as id, argument, payload as String)
            4 -> z_2.i(target as z_2, argument, payload as String)
            5 -> DownloadManagerService.cancelAllNotifications(target as NotificationManager, argument, payload as DownloadManagerService)
            6 -> (target as i).run {
                val res = payload as com.google.android.flexbox.c_2
                val result = res.b
                // The key is read from a at index argument; if nothing is stored there the result
                // is dropped with no other effect.
                val key = this.a.get(argument) as String?
                if (key != null) {
                    val entry = this.e.get(key) as d_2?
                    if (entry?.a == null) {
                        // no callback registered for the key: keep the result as pending
                        this.g.remove(key)
                        this.f_3.put(key, result)
                    } else {
                        val callback = checkNotNull(entry?.a)
                        // d.remove is true only the first time for a key, so the callback receives
                        // the result at most once even if the task runs again.
                        if (this.d.remove(key)) run<Unit> { callback.onActivityResult(result) }
                    }
                }
            }
            7 -> (target as i).run {
                val exception = payload as IntentSender.SendIntentException
                // Reports the failed send through this.a with result code 0, which is
                // Activity.RESULT_CANCELED, and puts the exception under the extra key.
                this.a(
                    argument, 0, Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                )
            }
            8 -> (target as r_2).onGreatestScrollPercentageIncreased(argument, payload as Bundle)
            else -> {
                // Reached by every kind outside 0 to 8, negative values included.
                val listeners = target as CopyOnWriteArraySet<v0.k_2>
                val event = payload as androidx.media3.common.util.ListenerSet.Event<Any?>
                for (holder in listeners) {
                    // Holders whose d is set are skipped; an argument of -1 adds nothing to b but
                    // still sets c and delivers the event.
                    if (!holder.d) {
                        if (argument != -1) holder.b.add(argument)
                        holder.c = true

                        run { event(holder.a) }
                    }
                }
            }
        }
    }
}
