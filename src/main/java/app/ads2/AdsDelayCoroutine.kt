/*
 * Waits 450 ms, then starts a fresh forced ad-loading job, but only for non-premium users while
 * the controller is resumed.
 */
package app.ads2

import androidx.lifecycle.lifecycleScope
import billing.ProductCatalog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AdsDelayCoroutine(
    private val controller: PinEntryFragment
) {
    suspend fun run() {
        delay(450L)
        if (!ProductCatalog.isPremium()) {
            if (this.controller.resumed) {
                // Cancelling before reassigning keeps at most one ad job on the controller.
                this.controller.adJob?.cancel(null)
                this.controller.adJob = this.controller.lifecycleScope.launch {
                    AdsLockedUpdateCoroutine(this@AdsDelayCoroutine.controller, true).run()
                }
            }
        }
    }
}
