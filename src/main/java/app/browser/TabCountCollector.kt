/*
 * Collects the view model's tabCount flow with a kind-0 ValueCollector, which writes each count
 * into the tab counter.
 */
package app.browser

import kotlinx.coroutines.CoroutineScope

internal class TabCountCollector(private val owner: GeneralWebView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.mainViewModel.tabCount.collect(ValueCollector(owner = owner, kind = 0))
    }
}
