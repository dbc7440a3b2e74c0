/*
 * Holds one cached app-open ad and controls its loading and showing with three flags that the
 * callbacks share. load() starts a request only when nothing is loading or cached, and
 * AppOpenLoadCallback later stores the ad and clears loading. show() attaches a
 * FullScreenCallback. That callback sets showing and the global full-screen flag when the ad
 * appears, and clears the ad and both flags on dismiss or failure.
 */
package ads

import app.ads.AdConfig2
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/** The one app-open ad holder (splash and resume shows). */
val AdConfig2.appOpenManager: AppOpenAdManager get() = AppOpenAdManager.shared

class AppOpenAdManager {
    companion object {
        @JvmField val shared = AppOpenAdManager()
    }

    var ad: AppOpenAd? = null
    var loading = false
    var showing = false

    fun load(
        context: Context,
        adUnitId: String,
        onAdLoaded: () -> Unit,
        onAdFailed: () -> Unit
    ) {
        // This flag is reset on every call, including calls refused below, and only a failed load
        // sets it back to true.
        AdConfig2.appOpenLoadFailed = false
        if (!loading && this.ad == null) {
            loading = true

            val request = AdRequest.Builder().build()
            if (AdConfig2.adsEnabled) {
                AppOpenAd.load(
                    context, adUnitId, request,
                    AppOpenLoadCallback(this, onAdLoaded, context, onAdFailed)
                )
            }
        } else {
            Log.e("REMOTEX_APP_OPEN", "Ad already loaded.")
        }
    }

    /**
     * Shows the app open ad.
     *
     * @param activity the activity that shows the app open ad
     * @param onShowAdCompleteListener the listener for when the app open ad is complete
     */
    fun show(activity: Activity, reloadAfter: Boolean, onShowAdCompleteListener: CompletionListener) {
        // The first two refusals return without calling the listener. The loading and not-ready
        // cases below do call it, so the caller can continue.
        if (AdConfig2.isFullScreenAdShowing) {
            Log.e("REMOTEX_APP_OPEN", "OTHER_AD_ON_DISPLAY, Returning...")
            return
        }
        if (showing) {
            Log.e("REMOTEX_APP_OPEN", "The app open ad is already showing. Returning...")
            return
        }
        if (loading) {
            Log.e("REMOTEX_APP_OPEN", "The app open ad is loading ad. Returning...")
            onShowAdCompleteListener.onShowAdComplete()
            return
        }
        if (ad == null) {
            Log.e("REMOTEX_APP_OPEN", "The app open ad is not ready yet. Returning...")
            onShowAdCompleteListener.onShowAdComplete()
        } else {
            // The callback is set before show() so that dismiss and failure events reach the
            // app-open branch of FullScreenCallback.
            ad?.fullScreenContentCallback = FullScreenCallback(this, onShowAdCompleteListener, reloadAfter, activity)
            Handler(Looper.getMainLooper()).postDelayed(DelayedTask(0), 1000L)
            ad?.show(activity) ?: onShowAdCompleteListener.onShowAdComplete()
        }
    }
}
