/*
 * Reloads the top ads while holding the uiScope lock, then the bottom ads while holding the
 * ioScope lock, one after the other.
 */
package app.ui.home

import kotlinx.coroutines.sync.withLock

suspend fun AdRefreshLockCoroutine(owner: SettingsFragment, enabled: Boolean) {
    owner.uiScope.withLock {
        SettingsFragment.loadTopAds(owner, enabled)
    }

    owner.ioScope.withLock {
        SettingsFragment.loadBottomAds(owner, enabled)
    }
}
