/*
 * Collects the view model's searchHistory flow into a kind-0 SearchHistoryCollector, suspending
 * while the flow stays active.
 */
package app.browser

import kotlinx.coroutines.CoroutineScope

internal class SearchHistoryLoader(private val owner: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.mainViewModel.searchHistory.collect(SearchHistoryCollector(owner, 0))
    }
}
