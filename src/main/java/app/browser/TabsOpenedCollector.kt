/*
 * Collects the view model's tabsOpened flow into TabsOpenedObserver, which is passed as an object
 * rather than a new instance.
 */
package app.browser

import kotlinx.coroutines.CoroutineScope

internal class TabsOpenedCollector(private val owner: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.mainViewModel.tabsOpened.collect(TabsOpenedObserver)
    }
}
