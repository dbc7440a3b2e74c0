/*
 * Receives an interstitial load result and records it on the InterstitialHolder before running the
 * caller's success or failure callback.
 */
package ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import interstitial.InterstitialHolder

class InterstitialLoadCallback2(
    val holder: InterstitialHolder,

    val onFailed: () -> Unit,
    val onLoaded: () -> Unit,
    val context: Context
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        Log.e("Interstitial", "Ad was loaded.")

        // loading is cleared before the callbacks run, so onLoaded and onFailed see the holder
        // idle.
        holder.loading = false
        holder.ad = ad
        // The paid listener reports the mediation adapter name under the Interstitial_ad label.
        ad?.setOnPaidEventListener {
            handleAdImpressionPaidEvent(ad.responseInfo?.mediationAdapterClassName, adType = "Interstitial_ad", "", context
            )
        }
        onLoaded()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        holder.loading = false
        Log.e("Interstitial", adError.toString())
        holder.ad = null
        onFailed()
    }
}
