package app.browser

import app.network.DownloadUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HistoryFragment.collectSearchedHistory(scope: CoroutineScope) {
    mainViewModel.loadData()
    // Suspends while the flow is active; each emission rebuilds the adapter.
    mainViewModel.getSearchedHistoryAsList(scope).collect {
        // Grouped by day here; the adapter is replaced on the main thread.
        val grouped = DownloadUtils.groupTabsByDate(it)
        withContext(Dispatchers.Main) { updateSearchedHistoryAdapter(grouped) }
    }
}
