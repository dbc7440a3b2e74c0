package app.dispatch

import app.network.Refreshable
import app.ui2.HomeTabsFragment

/**
 * Callback handed to MainActivity.checkPermissions, run once the storage and media permissions
 * are settled; kind 26: the Downloads screen ([argument]) sets up its Downloaded / Secure folder
 * tabs.
 */
class SearchBarBinding(val kind: Int, val target: Any?, val argument: Any?) : Refreshable {
    override fun refresh() {
        HomeTabsFragment.setupTabs(argument as HomeTabsFragment)
    }
}
