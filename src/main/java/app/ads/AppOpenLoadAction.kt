/*
 * Serves as the failure callback for an app open ad in the splash sequence. It logs the failed
 * unit's id suffix and passes the activity, the background layout, a copy of the remaining ad
 * units and both splash callbacks to d_2.P.
 */
package app.ads

import android.app.Activity
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.listeners.SplashCallback
import com.bumptech.glide.d_2

 class AppOpenLoadAction(private val activity: Activity,
                         private val adUnitId: String, private val appOpenBackground: ConstraintLayout, private val adUnits: List<String>, private val onFailedAction: SplashCallback, private val onCompleteAction: SplashCallback):() -> Unit {
    override fun invoke(){
        val activity = this.activity
        val adUnitId = this.adUnitId
        val appOpenBackground = this.appOpenBackground
        val adUnits = this.adUnits
        val onFailedAction = this.onFailedAction
        val onCompleteAction = this.onCompleteAction
        // Only the text after the last "/" of adUnitId is logged. For example, "x/7" logs "7".
        Log.e("TAG", "${activity.javaClass.simpleName}.loadAndShowAppOpenForSplashSequentially_Failed (${adUnitId.substringAfterLast("/")})")
        // The list is copied with toMutableList, so d_2.P never works on the list this object
        // holds.
        d_2.P(activity, appOpenBackground, adUnits.toMutableList(), onFailedAction, onCompleteAction)
    }
}
