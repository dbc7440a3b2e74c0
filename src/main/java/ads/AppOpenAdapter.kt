package ads

import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback

/** A mediated app-open ad: [adCallback] hears its events (BridgeHolder's listener role forwards them). */
class AppOpenAdapter {
    @JvmField
    var adCallback: MediationAppOpenAdCallback? = null
}
