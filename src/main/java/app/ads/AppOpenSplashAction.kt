/*
 * Decides, when invoked, whether to show the loaded app open ad on the splash screen or to move
 * on. If the show is not allowed, it logs the failure and hands a copy of the ad unit list to
 * d_2.P. The SearchBarBinding built with onCompleteAction is the only place where this class
 * passes the completion callback to the show path.
 */
package app.ads

import android.app.Activity
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.listeners.SplashCallback
import app.ads.AdConfig2
import ads.appOpenManager
import app.dispatch.SearchBarBinding
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2

class AppOpenSplashAction(private val activity: Activity,
                          private val appOpenBackground: ConstraintLayout,
                          private val showActivity: Activity, private val adUnitId: String, private val adUnits: List<String>, private val onFailedAction: SplashCallback, private val onCompleteAction: SplashCallback):() -> Unit {
    override fun invoke(){
        val appOpenBackground = this.appOpenBackground
        val showActivity = this.showActivity
        val adUnitId = this.adUnitId
        val adUnits = this.adUnits
        val onFailedAction = this.onFailedAction
        val onCompleteAction = this.onCompleteAction
        val activity = this.activity

        // All four conditions must hold: c_2.H(activity) is true, ads are not blocked, and the
        // activity is neither finishing nor destroyed. If any one fails, control goes to the else
        // branch instead of showing.
        if (c_2.H(activity) && !AdConfig2.adsBlocked && !activity.isFinishing && !activity.isDestroyed) {
            // c_2.Z receives the background layout before the show call, so it runs first.
            c_2.Z(appOpenBackground)
            // The ad is shown on showActivity, which can differ from the activity checked above.
            // It is called with false and a SearchBarBinding built from the constant 6, the
            // background and onCompleteAction.
            AdConfig2.appOpenManager.show(
                showActivity,
                false,
                SearchBarBinding(6,appOpenBackground,onCompleteAction)
            )
        } else {
            // This branch reuses the same log text as AppOpenLoadAction, so both failure paths
            // look alike in the log.
            Log.e("TAG", "${activity.javaClass.simpleName}.loadAndShowAppOpenForSplashSequentially_Failed (${adUnitId.substringAfterLast("/")})")
            d_2.P(activity, appOpenBackground, adUnits.toMutableList(), onFailedAction, onCompleteAction)
        }
    }
}
