/*
 * Handles the load result of a splash interstitial. A failed load, or a loaded ad whose activity
 * is finishing or destroyed, ends in onFinished. Otherwise the container is passed to c_2.Z,
 * onShown runs and the ad is shown.
 */
package ads

import android.app.Activity
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.bumptech.glide.c_2
import app.ads.AdConfig2
import app.dispatch.SwipeRefreshListener

class SplashInterstitialLoadCallback(
    val onFinished: () -> Unit,
    val activity: Activity,
    val container: ConstraintLayout,
    val onShown: () -> Unit,
    val onDismissed: () -> Unit
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Log.e("NewStaticInterstitialForSplash", "onAdFailedToLoad: " + loadAdError.message)
        onFinished()
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        super.onAdLoaded(interstitialAd)
        Log.d("NewStaticInterstitialForSplash", "onAdLoaded: ")

        interstitialAd.setOnPaidEventListener(
            SwipeRefreshListener(5, interstitialAd, activity)
        )
        if (!activity.isFinishing && !activity.isDestroyed) {
            c_2.Z(container)
            onShown()
            interstitialAd.show(activity)
            // Given the lambda constructor's argument order, dismissal calls onDismissed and a
            // show failure calls onFinished.
            interstitialAd.setFullScreenContentCallback(InterstitialCallback(onDismissed, onFinished))
        } else {
            // The message reports background state only when AdConfig2.isAppForeground is false;
            // either way onFinished runs next.
            Log.e("NewStaticInterstitialForSplash", if (!AdConfig2.isAppForeground) "onAdFailed: app is background" else "onAdFailed: activity is finishing or destroyed")
            onFinished()
        }
    }}
