/*
 * Waits for the ads SDK to finish initializing, then sets Google_Ads.isInitialized and starts
 * preloading a native ad for adUnitId. The MultiActionFunction receives the loaded ad and the
 * NativePreloadAction handles failure.
 */
package app.ads

import adconfig.Google_Ads
import ads.nativeAds
import android.app.Activity
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class NativePreloadListener(
    val activity: Activity,
    val adUnitId: String?,
    val loadedAction: MultiActionFunction,
    val failedAction: NativePreloadAction
) : OnInitializationCompleteListener {

    override fun onInitializationComplete(status: InitializationStatus) {
        Google_Ads.isInitialized.getAndSet(true)
        Google_Ads.nativeAds.preloadNativeAd(
            activity,
            adUnitId,
            loadedAction,
            failedAction
        )
    }
}
