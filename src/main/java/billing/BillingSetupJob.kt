/*
 * Once billing is connected, this asks Play for the details of ProductCatalog's subscription ids
 * and adds them to the catalogue. It then asks for the owned subscriptions and records them too.
 * Purchases in the PURCHASED state then run through PurchaseTask one after another in the same
 * scope, each finishing before the next starts. Premium is switched off only when no owned
 * purchase is in that state.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Runs once billing is connected: loads the subscriptions' product details into ProductCatalog,
 * then the owned subscriptions; each bought one goes through PurchaseTask, and with none premium
 * is off.
 */
class BillingSetupJob(private val manager: BillingManager, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = manager.billingClient
        val products = ProductCatalog.subscriptionSkus.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build()
        }
        // The callback's list resumes the suspended call, so the catalogue is filled before the
        // purchase query is sent.
        val details = suspendCoroutine { done ->
            client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { _, list -> done.resume(list) }
        }
        ProductCatalog.productDetails.addAll(details)
        val owned = suspendCoroutine { done ->
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { _, list -> done.resume(list) }
        }
        ProductCatalog.purchaseHistory.addAll(owned)
        // For example, owned = [PURCHASED, PENDING] leaves one purchase here, so no false is
        // posted and PurchaseTask runs once; if its acknowledgement fails, premiumState is left
        // unchanged.
        val bought = owned.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (bought.isEmpty()) ProductCatalog.premiumState.postValue(false)
        for (purchase in bought) PurchaseTask(purchase, manager, null).invoke(scope)
    }
}
