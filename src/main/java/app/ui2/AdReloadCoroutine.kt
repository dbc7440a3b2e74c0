package app.ui2

import kotlinx.coroutines.sync.withLock

/**
 * Runs both ad reload steps of the owner, each under its own lock.
 */
suspend fun reloadAdsCoroutine(owner: HomeTabsFragment, startupPhase: Boolean) {
    // The locks are taken one after the other, never nested, so the second step waits only for its
    // own lock.
    owner.pendingFlow.withLock {
        HomeTabsFragment.loadTopAds(owner, startupPhase)
    }

    owner.readyFlow.withLock {
        HomeTabsFragment.loadBottomAds(owner, startupPhase)
    }
}
