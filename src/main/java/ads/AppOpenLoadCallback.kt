/*
 * Receives the result of an app-open load request and writes it into the AppOpenAdManager that
 * started it, then runs the matching caller callback.
 */
package ads

import app.ads.AdConfig2
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(
    val manager: AppOpenAdManager,
    val onLoaded: () -> Unit,
    val context: Context,
    val onFailed: () -> Unit
) : AppOpenAd.AppOpenAdLoadCallback() {


    override fun onAdLoaded(ad: AppOpenAd) {
        Log.e("REMOTEX_APP_OPEN", "Ad was loaded.")
        Log.e("adlodlogscheck", "open app Ad was loaded.")
        // The ad is stored before loading is cleared, so after a success show() never sees loading
        // false together with a missing ad.
        manager.ad = ad
        ad.setOnPaidEventListener {
            handleAdImpressionPaidEvent(ad.responseInfo?.mediationAdapterClassName, adType = "App_Open_ad", "", context

            )
        }

        manager.loading = false
        onLoaded.invoke()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("adlodlogscheck", "open app Ad was failed.")
        Log.e("REMOTEX_APP_OPEN", "onAdFailedToLoad: " + loadAdError.message)
        manager.loading = false
        // Marks the failure for other code to read; the next load() call resets it to false.
        AdConfig2.appOpenLoadFailed = true
        onFailed.invoke()
    }
}
