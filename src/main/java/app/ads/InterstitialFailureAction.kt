/*
 * Runs when showing a splash interstitial fails. It logs the failed unit and passes the owner
 * activity, the layout, a copy of the ad unit ids, both callbacks and the loading dialog to d_2.w.
 * The activity is only used for its class name in the log, while owner is the activity handed on.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.listeners.AdFailedAction
import app.activity.listeners.SplashCallback
import com.bumptech.glide.d_2
import kotlin.jvm.internal.Ref

class InterstitialFailureAction(private val activity: Activity,
                                private val adUnitId: String, private val owner : Activity, private val layout: ConstraintLayout, private val adUnitIds: List<String>, private val loadedAndShown: SplashCallback, private val failedAction: AdFailedAction, private val loadingDialog: Ref.ObjectRef<Dialog?>):() -> Unit {
    override fun invoke(){
        val activity = this.activity
        val adUnitId = this.adUnitId
        val owner = this.owner
        val layout = this.layout
        val adUnitIds = this.adUnitIds
        val loadedAndShown = this.loadedAndShown
        val failedAction = this.failedAction
        val loadingDialog = this.loadingDialog
        // Only the text after the last "/" of adUnitId appears in the log, for example "a/9" gives
        // "9".
        Log.e("TAG", "${activity.javaClass.simpleName}.displayInterstitialImmediatelySequentially_Failed (${adUnitId.substringAfterLast("/")})")
        // Continue with a copy of the remaining ad units
        d_2.w(owner, layout, adUnitIds.toMutableList(), loadedAndShown, failedAction, loadingDialog.element)
    }
}
