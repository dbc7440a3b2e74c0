/*
 * A BroadcastReceiver whose kind decides what target is and how each broadcast is handled. The
 * kinds either report capability changes, start a task on a new single-thread executor when
 * connected, notify a tracker, run a dispatcher when a Wi-Fi, cellular or Ethernet network is
 * active, process the intent, or queue work on a worker's executor. The secondary constructors fix
 * kinds 3 and 1; the other kinds come from the primary constructor.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.tasks.TaskRunner
import app.ui2.ActionDispatcher2
import com.applovin.mediation.adapters.a_2
import concurrent.BackgroundWorker
import intents.IntentProcessor
import tracking.BookmarkCoroutine as ConnectionMonitor
import monitor.MonitorLog
import tracking.BroadcastTracker
import java.util.concurrent.Executors

/** Receiver shared by several registrations; [kind] tells what [target] is and how it reacts. */
class NetworkChangeReceiver(
    val target: Any?,
    val kind: Int
) : BroadcastReceiver() {

    constructor(onNetworkAvailable: ActionDispatcher2) : this(onNetworkAvailable, 3)

    constructor(monitor: ConnectionMonitor) : this(monitor, 1)

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                // isInitialStickyBroadcast is true for the sticky value delivered at registration,
                // so only later broadcasts reach the tracker.
                if (!isInitialStickyBroadcast) {
                    val tracker = target as CapabilitiesTracker
                    tracker.onCapabilitiesChanged(
                        Capabilities.fromIntent(context, intent, tracker.attributes, tracker.device)
                    )
                }
            }

            1 -> {
                MonitorLog.logger.debug("onReceive() action=%s ", intent!!.action)
                val activeNetworkInfo =
                    (context!!.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    // No task starts when activeNetworkInfo is null or not connected. Each
                    // qualifying broadcast creates its own executor; shutdown lets the submitted
                    // TaskRunner finish before the thread ends.
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute(TaskRunner(this, 12))
                    executor.shutdown()
                }
            }

            2 -> {
                (target as BroadcastTracker).onBroadcastReceived()
            }

            3 -> {
                val cm = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = cm.activeNetwork
                if (network != null) {
                    val capabilities = cm.getNetworkCapabilities(network)
                    // Nothing runs when there is no active network, when its capabilities are
                    // null, or when none of these three transports is listed.
                    if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        (target as ActionDispatcher2).invoke()
                    }
                }
            }

            4 -> {
                // A null intent is ignored. Any kind outside 0 to 4 goes to the last branch, which
                // queues an a_2 built with this receiver and the context on the worker's executor.
                intent?.let {
                    (target as IntentProcessor).process(it)
                }
            }
            else -> {
                (target as BackgroundWorker).executor.execute(a_2(24, this, context))
            }

        }
    }

}
