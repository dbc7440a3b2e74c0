package app.ads.base

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration

/**
 * Base of a mediated app-open ad: the load request, the callback to report to, and the loaded
 * splash ad in [splashAdHolder] (none while no ad has loaded).
 */
abstract class BaseAppOpenAd(
    val configuration: MediationAppOpenAdConfiguration,
    val callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : MediationAppOpenAd {
    var splashAdHolder: SplashAdHolder? = null

    /** A loaded splash ad: [handler] is the network's handler that shows it. */
    class SplashAdHolder(val handler: Any?)
}
