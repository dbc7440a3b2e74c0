/*
 * Feeds each tabCount value into a fresh SearchHistoryCollector(owner, 1).
 */
package app.browser

internal class TabCountCollectTask(private val owner: HomeFragment) {

    suspend operator fun invoke() {
        owner.mainViewModel.tabCount.collect(SearchHistoryCollector(owner, 1))
    }
}
