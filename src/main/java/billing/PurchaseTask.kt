package billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Handles one purchase from Play: a bought one is acknowledged if it isn't yet, and once Play has
 * it acknowledged premium is on. Pending purchases and failed acknowledgements change nothing.
 */
class PurchaseTask(private val purchase: Purchase, private val manager: BillingManager, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            val result = suspendCoroutine { done -> manager.billingClient.acknowledgePurchase(params) { done.resume(it) } }
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        }
        ProductCatalog.premiumState.postValue(true)
    }
}
