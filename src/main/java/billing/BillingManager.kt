package billing

import android.app.Activity
import android.content.Context
import app.dispatch.CallbackAdapter
import app.lottie.cache.MixedDelegate
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams

/**
 * Google Play Billing for the subscriptions in ProductCatalog (AppClass.googleBilling). Connecting
 * runs BillingSetupJob (MixedDelegate kind 3); bought purchases arrive at CallbackAdapter, which
 * runs a PurchaseTask for each. Without a Play service the connection fails and premium stays off.
 */
class BillingManager(context: Context) {
    @JvmField
    var retryCount = 0

    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(CallbackAdapter(this, 0))
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        billingClient.startConnection(MixedDelegate(this, 3))
    }

    /** Opens Play's purchase sheet for sku with its first offer; an sku not yet queried does nothing. */
    fun launchPurchase(activity: Activity, sku: String) {
        val details = ProductCatalog.productDetails.firstOrNull { it.productId == sku } ?: return
        val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return
        val product = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details).setOfferToken(offerToken).build()
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product)).build())
    }
}
