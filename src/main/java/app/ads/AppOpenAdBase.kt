package app.ads

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration

/**
 * Base of a mediated app-open ad: the load request, the callback to report to, and the loaded
 * splash ad in [adHolder] (none while no ad has loaded).
 */
abstract class AppOpenAdBase(
    val configuration: MediationAppOpenAdConfiguration,
    val callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : MediationAppOpenAd {
    var adHolder: Holder? = null

    /** A loaded splash ad: [payload] is the network's handler that shows it. */
    class Holder(val payload: Any?)
}
