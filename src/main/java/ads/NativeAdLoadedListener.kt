/*
 * Handles a native ad load by replacing the ad held in NativeAdLoader, attaching revenue
 * reporting, starting the load timeout and then handing the ad to showCachedAd.
 */
package ads

import android.app.Activity
import android.util.Log

import com.google.android.gms.ads.nativead.NativeAd

import app.ads.NativeAdsShowAction

class NativeAdLoadedListener(
    val owner: NativeAdLoader,
    val activity: Activity,
    val index: Int,
    val holder: SwitchAction,
    val callback: NativeAdsShowAction
): NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        val loader = owner
        val act = activity
        loader.state = EventCounters.LOADED
        // The earlier ad is destroyed before the new one is stored, so the loader holds one
        // NativeAd at a time.
        val previous = loader.view as NativeAd?
        previous?.destroy()
        loader.view = ad
        loader.state = EventCounters.IMPRESSION

        // Kind 0 sends each paid event to both reporting calls in NativeAdPaidListener.
        ad.setOnPaidEventListener(NativeAdPaidListener(ad, act, 0))
        (loader.tintMode as LoadTimeoutTimer).start()
        val current = loader.view as NativeAd?
        Log.d(
            "REMOTEX_Native",
            "loadNative: ${current?.hashCode() ?: 0}"
        )
        Log.d(
            "REMOTEX_Native",
            "checkTimeOutLoad: ${loader.hasTintList}")


        loader.showCachedAd(
            act,
            index,
            ad,
            holder,
            callback

        )
    }

}
