package app.browser

import kotlinx.coroutines.CoroutineScope

suspend fun HistoryFragment.collectBookmarks(scope: CoroutineScope) {
    mainViewModel.loadData()
    // Suspends while the flow is active; each emission rebuilds the adapter.
    mainViewModel.getBookMarksAsList(scope).collect {
        updateBookmarksAdapter(it)
    }
}
