/*
 * Loads stored data, then collects searched history, showing or hiding the switch and list by
 * count and rebuilding the date-grouped adapter on each emission.
 */
package app.browser

import android.util.Log
import app.network.DownloadUtils
import kotlinx.coroutines.CoroutineScope

suspend fun HomeFragment.searchHistoryCoroutine(scope: CoroutineScope) {
    Log.d("webdomainName", "Dispatchers.IO")
    getMainViewModel().loadData()

    Log.d("webdomainName", "Dispatchers.Main")
    // Each emission repeats the visibility check and regrouping; null emissions are ignored.
    getMainViewModel().getSearchedHistoryAsList(scope).collect { homeDomains ->

        if (homeDomains != null ) {
            // An empty list hides both views but still builds an empty adapter.
            if (homeDomains.size > 0) {
                DownloadUtils.showButton(binding!!.switchView)
                DownloadUtils.showButton(binding!!.recyclerView)
            } else {
                DownloadUtils.hideButton(binding!!.switchView)
                DownloadUtils.hideButton(binding!!.recyclerView)

            }

            // One date header per day, newest first, each followed by that day's links.
            val groupedItems = DownloadUtils.groupTabsByDate(homeDomains)
            groupedItemsCoroutine(groupedItems)
        }

    }
}
