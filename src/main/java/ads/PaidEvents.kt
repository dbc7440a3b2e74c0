package ads

import android.content.Context
import android.os.Bundle
import app.adconfig.isEnableSendCustomRevenue
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Records that a shown ad was paid for: a Firebase Analytics event naming the ad type, the
 * mediation adapter that served it and its placement, sent only when the remote settings turn
 * custom revenue events on.
 */
fun handleAdImpressionPaidEvent(adapterClassName: String?, adType: String, placement: String, context: Context) {
    if (!isEnableSendCustomRevenue) return
    val params = Bundle()
    params.putString("ad_type", adType)
    params.putString("adapter", adapterClassName ?: "")
    params.putString("placement", placement)
    FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", params)
}
