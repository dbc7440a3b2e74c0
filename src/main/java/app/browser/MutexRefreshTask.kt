package app.browser

import kotlinx.coroutines.sync.withLock

internal class MutexRefreshTask(private val owner: SearchFragment, private val enabled: Boolean) {

    suspend operator fun invoke() {
        // Each lock is released before the next is taken, so they are never held together.
        owner.adLoadState.withLock { owner.updateAdsVisibility(enabled) }
        owner.interstitialLoadState.withLock { owner.setSearchState(enabled) }
    }
}
