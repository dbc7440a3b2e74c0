/*
 * After waiting 450 ms, this does nothing for premium users or when the fragment is not resumed;
 * otherwise it replaces any running load job with one that runs runShortsLockCoroutine(true).
 */
package app.shorts

import androidx.lifecycle.lifecycleScope
import billing.ProductCatalog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun ShortsFragment.runShortsAdCoroutine() {
    delay(450L)
    if (ProductCatalog.isPremium()) return
    if (!resumed) return

    loadJob?.cancel(null)

    loadJob = lifecycleScope.launch {
        runShortsLockCoroutine(true)
    }
}
