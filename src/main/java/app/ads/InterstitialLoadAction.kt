/*
 * Marks Mobile Ads as initialized and then passes the activity, both callbacks and the stored list
 * itself, not a copy, to d_2.Q.
 */
package app.ads

import android.app.Activity
import app.ads.AdConfig2
import com.bumptech.glide.d_2

class InterstitialLoadAction(private val activity: Activity,
                        private val onAdLoaded: () -> Unit, private val onAdFailed: () -> Unit, private val adUnits: List<String>):() -> Unit {
    override fun invoke(){
        val onAdLoaded = this.onAdLoaded
        val onAdFailed = this.onAdFailed
        val adUnits = this.adUnits
        AdConfig2.mobileAdsInitialized.set(true)
        d_2.Q(activity, onAdLoaded, onAdFailed, adUnits)
    }
}
