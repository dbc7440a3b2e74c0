/*
 * Broadcast receiver that, on each broadcast, reads the active network from the connectivity
 * service and passes to the supplied callback whether that network is connected or connecting.
 */
package network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log

class InternetConnectivityReceiver(
    private val onInternetAvailable: (Boolean) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // A missing active network counts as disconnected, so the callback gets false rather than
        // null.
        val isConnected = activeNetwork?.isConnectedOrConnecting == true
        Log.d("InternetConnectivityReceiver", "Internet connectivity changed: $isConnected")
        onInternetAvailable(isConnected)
    }
}
