/*
 * After a 450 ms pause, restarts the ad reload for non-premium users once the screen has resumed,
 * cancelling any earlier load job first.
 */
package app.ui.home

import androidx.lifecycle.lifecycleScope
import billing.ProductCatalog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun DelayedAdRefreshCoroutine(owner: SettingsFragment) {
    delay(450)

    if (!ProductCatalog.isPremium()) {
        if (owner.resumedOnce) {
            // Cancelling first keeps two reload jobs from being tracked in loadJob at the same
            // time.
            owner.loadJob?.cancel()
            owner.loadJob = owner.lifecycleScope.launch {
                AdRefreshLockCoroutine(owner, true)
            }
        }
    }
}
