package app.browser

import android.util.Log
import app.network.DownloadUtils
import kotlinx.coroutines.CoroutineScope

suspend fun HomeFragment.searchHistoryCoroutine(scope: CoroutineScope) {
    Log.d("webdomainName", "Dispatchers.IO")
    getMainViewModel().loadData()

    Log.d("webdomainName", "Dispatchers.Main")
    getMainViewModel().getSearchedHistoryAsList(scope).collect { homeDomains ->

        if (homeDomains != null ) {
            if (homeDomains.size > 0) {
                DownloadUtils.showButton(binding!!.switchView)
                DownloadUtils.showButton(binding!!.recyclerView)
            } else {
                DownloadUtils.hideButton(binding!!.switchView)
                DownloadUtils.hideButton(binding!!.recyclerView)

            }

            val groupedItems: ArrayList<Any> = ArrayList()
            var lastHeader = ""
            // A header goes in whenever the date changes from the previous item, so grouping
            // relies on input order. For example, dates A, A, B give header A, item, item, header
            // B, item.
            homeDomains.forEach { homeDomain ->
                Log.d("WebDomainHelper", "webdomainName: ${homeDomain.date} ${homeDomain.type}")
                if (lastHeader != homeDomain.date) {
                    groupedItems.add(
                        HeaderItemHelperHome(homeDomain.date)
                    )
                    lastHeader = homeDomain.date
                    Log.d("WebDomainHelper", "webdomainName: 2")
                }
                groupedItems.add(homeDomain)
            }
            groupedItemsCoroutine(groupedItems)
        }

    }
}
