package app.browser

import kotlinx.coroutines.CoroutineScope

suspend fun HistoryFragment.collectSearchedHistory(scope: CoroutineScope) {
    mainViewModel.loadData()
    // Suspends while the flow is active; each emission rebuilds the adapter.
    mainViewModel.getSearchedHistoryAsList(scope).collect {
        updateSearchedHistoryAdapter(it)
    }
}
