/*
 * Retries the splash app-open flow after an initialization step. It marks Mobile Ads as
 * initialized, logs the unit being retried and calls d_2.P with the stored ad unit list and both
 * splash callbacks.
 */
package app.ads

import android.app.Activity
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.listeners.SplashCallback
import app.ads.AdConfig2
import com.bumptech.glide.d_2

class AppOpenRetryAction(private val activity: Activity,
                         private val adUnitId: String, private val appOpenBackground: ConstraintLayout, private val adUnits: List<String>, private val onFailedAction: SplashCallback, private val onCompleteAction: SplashCallback):() -> Unit {
    override fun invoke(){
        val adUnitId = this.adUnitId
        val appOpenBackground = this.appOpenBackground
        val adUnits = this.adUnits
        val onFailedAction = this.onFailedAction
        val onCompleteAction = this.onCompleteAction
        // The flag is set before d_2.P runs, so code reached from that call already reads it as
        // true.
        AdConfig2.mobileAdsInitialized.set(true)
        val activity = this.activity
        // Only the text after the last slash of adUnitId is logged, or the whole id if it has no
        // slash.
        Log.e("TAG", "${activity.javaClass.simpleName}.Retrying initialization for (${adUnitId.substringAfterLast("/")})")
        // Retry with the same list, nothing has been tried yet
        d_2.P(activity, appOpenBackground, adUnits, onFailedAction, onCompleteAction)
    }
}
