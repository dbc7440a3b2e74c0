/*
 * Marks Mobile Ads as initialized and then calls d_2.S with the activity, both actions and the
 * stored adUnits list object unchanged.
 */
package app.ads

import android.app.Activity
import app.ads.AdConfig2
import com.bumptech.glide.d_2

class InterstitialRetryAction(private val activity: Activity,
                              private val loadedAction: () -> Unit, private val failedAction: () -> Unit, private val adUnits: List<String>):() -> Unit {
    override fun invoke(){
        val loadedAction = this.loadedAction
        val failedAction = this.failedAction
        val adUnits = this.adUnits
        AdConfig2.mobileAdsInitialized.set(true)
        d_2.S(activity, loadedAction, failedAction, adUnits)
    }
}
