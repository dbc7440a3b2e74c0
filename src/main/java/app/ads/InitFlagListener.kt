/*
 * Sets Google_Ads.isInitialized to true once the ads SDK reports that initialization is complete,
 * whatever status it reports.
 */
package app.ads

import adconfig.Google_Ads
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class InitFlagListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        Google_Ads.isInitialized.getAndSet(true)
    }
}
