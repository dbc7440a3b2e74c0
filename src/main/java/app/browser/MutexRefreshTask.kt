/*
 * Runs loadTopAds and then loadBottomAds with the same flag, each under its own owner mutex, so
 * concurrent refreshes wait per section.
 */
package app.browser

import kotlinx.coroutines.sync.withLock

internal class MutexRefreshTask(private val owner: HomeFragment, private val enabled: Boolean) {

    suspend operator fun invoke() {
        owner.loadMutex.withLock { owner.loadTopAds(enabled) }
        owner.updateMutex.withLock { owner.loadBottomAds(enabled) }
    }
}
