/*
 * Runs when the Google Mobile Ads SDK reports that initialization is done: it starts Audience
 * Network, sets the shared initialized flag in AdConfig2, and then calls the supplied completion.
 */
package app.ads

import android.content.Context
import app.ads.AdConfig2
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdInitListener2(
    @JvmField val context: Context,
    @JvmField val onCompletion: Function0<kotlin.Unit>,
) : OnInitializationCompleteListener {
    override fun onInitializationComplete(
        initializationStatus: InitializationStatus,
    ) {
        AudienceNetworkAds.initialize(context)
        AdConfig2.isInitialized.set(true)
        // This runs last, so the completion already sees isInitialized as true.
        onCompletion.invoke()
    }
}
