/*
 * Runs once the Mobile Ads SDK reports that initialization is complete. It then starts the splash
 * interstitial through MediaCodecHelper.loadInterstitial. Three actions are built around one
 * shared loadingDialog Ref: one for dismissal, one for the dismissal callback and one for failure.
 * Because they share the Ref, whichever action runs later reads the dialog stored in it at that
 * moment. The flag is set before the load starts, so any code reading
 * AdConfig2.mobileAdsInitialized during the load already sees true.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.listeners.AdFailedAction
import app.activity.listeners.SplashCallback
import app.ads.AdConfig2
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlin.jvm.internal.Ref

class AdInitListener(private val loadingDialog: Ref.ObjectRef<Dialog?>,
                     private val appOpenBackground: ConstraintLayout,
                     private val resumeActivity: Activity, private val activity: Activity,
                     private val adUnitId: String, private val loadedAndShown: SplashCallback, private val adUnits: List<String>, private val failedAction: AdFailedAction):OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        val loadingDialog = this.loadingDialog
        val activity = this.activity
        val adUnitId = this.adUnitId
        val loadedAndShown = this.loadedAndShown
        val adUnits = this.adUnits
        val failedAction = this.failedAction
       // The InitializationStatus argument is never checked, so the flag becomes true however the
       // adapters reported.
       AdConfig2.mobileAdsInitialized.set(true)
        val helper = app.media.MediaCodecHelper
        val appOpenBackground = this.appOpenBackground
        val resumeActivity = this.resumeActivity
        // The dismiss actions take the Ref itself rather than its element, so a dialog assigned or
        // cleared later is still visible to them.
        val dismissAction = DialogDismissAction(loadingDialog,appOpenBackground,resumeActivity,0)
        val dismissCallback = DialogDismissCallbackAction(loadingDialog,loadedAndShown,resumeActivity,0)
        // The failure action carries the full adUnits list, failedAction and loadedAndShown, so a
        // failed attempt can pass everything on to d_2.w.
        val failureAction = InterstitialFailureAction(activity, adUnitId,resumeActivity,appOpenBackground,adUnits,loadedAndShown,failedAction,loadingDialog)
        helper.loadInterstitial(activity, appOpenBackground, adUnitId, dismissAction, dismissCallback, failureAction)
    }
}
