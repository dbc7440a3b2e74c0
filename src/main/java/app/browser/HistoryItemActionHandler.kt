/*
 * Dispatches item menu actions by their action string. "open" reads the history interstitial flag
 * and passes it, with the item's open action, to d_2.p0. "delete" removes the item from a store
 * chosen by mode.
 */
package app.browser

import app.network.StorageKeys
import com.bumptech.glide.d_2
import com.alrilio.allvideodownloaderxenstudio.models.Tabs
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel

// mode 0 handles bookmark items, any other mode handles searched history items
class HistoryItemActionHandler(val HistoryFragment: HistoryFragment, private val mode: Int):(Tabs, Int,String)-> Unit {

    override fun invoke(p1: Tabs, p2: Int, p3: String) {
        // Any action string other than "open" or "delete" does nothing.
        if (p3 == "open"){

            HistoryFragment.activity?.let {
                val adShowClick: RemoteAdSettings.RemoteAdDetails? = HistoryFragment.activity?.let {
                        activityContext -> with(HistoryFragment.remoteConfigViewModel.value as RemoteConfigViewModel) { getAdConfig(activityContext) }
                    }?.historyInterstitial

                // A missing ad config or a missing interstitial entry leaves showInterstitial
                // false.
                val showInterstitial = adShowClick?.isEnable?: false
                d_2.p0(it, showInterstitial, HistoryOpenAction(HistoryFragment, p1))

            }
        }
        else if(p3 == "delete"){
            // Mode 0 targets bookmarks; every other mode, such as 1 for searched history, targets
            // search history.
            val store = if (mode == 0) StorageKeys.bookmarksStore else StorageKeys.searchHistoryStore
            HistoryFragment.mainViewModel.removeHistoryItem(p1, store)
        }
    }
}
