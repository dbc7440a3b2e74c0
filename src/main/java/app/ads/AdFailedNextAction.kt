/*
 * Runs when an ad load fails and hands off to the next attempt. It logs the failing adUnitId, then
 * passes the same activity, both callbacks and a copy of the stored ad unit list to d_2.Q.
 */
package app.ads

import android.app.Activity
import android.util.Log
import com.bumptech.glide.d_2

class AdFailedNextAction(private val activity: Activity,
                         private val adUnitId: String, private val onAdLoaded: () -> Unit, private val onAdFailed: () -> Unit, private val adUnits: List<String>):() -> Unit {
    override fun invoke(){
        val activity = this.activity
        val adUnitId = this.adUnitId
        val onAdLoaded = this.onAdLoaded
        val onAdFailed = this.onAdFailed
        val adUnits = this.adUnits
        Log.e("TAG", "${activity.javaClass.simpleName}.Ad failed: $adUnitId, trying next")
        // toMutableList always builds a new list, so any change d_2.Q makes to it leaves the
        // stored adUnits untouched.
        d_2.Q(activity, onAdLoaded, onAdFailed, adUnits.toMutableList())
    }
}
