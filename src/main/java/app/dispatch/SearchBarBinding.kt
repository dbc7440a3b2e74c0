package app.dispatch

import android.view.View
import app.network.Refreshable
import ads.CompletionListener
import app.ui2.HomeTabsFragment

/**
 * Callback handed to MainActivity.checkPermissions, run once the storage and media permissions
 * are settled; kind 26: the Downloads screen ([argument]) sets up its Downloaded / Secure folder
 * tabs. Kind 6 ends the splash app-open ad: it hides the ad's background ([target]) and runs the
 * splash's next step ([argument]).
 */
class SearchBarBinding(val kind: Int, val target: Any?, val argument: Any?) : Refreshable, CompletionListener {
    override fun refresh() {
        HomeTabsFragment.setupTabs(argument as HomeTabsFragment)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onShowAdComplete() {
        (target as View).visibility = View.GONE
        (argument as () -> Unit).invoke()
    }
}
