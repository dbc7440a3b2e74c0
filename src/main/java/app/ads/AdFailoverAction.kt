/*
 * Acts as the failure callback for an interstitial attempt. It logs the failed unit and then calls
 * d_2.S with the same activity, both actions and a fresh mutable copy of the stored adUnits list.
 */
package app.ads

import android.app.Activity
import android.util.Log
import com.bumptech.glide.d_2

class AdFailoverAction(private val activity: Activity,
                       private val adUnitId: String, private val loadedAction: () -> Unit, private val failedAction: () -> Unit, private val adUnits: List<String>):() -> Unit {
    override fun invoke(){
        val activity = this.activity
        val adUnitId = this.adUnitId
        val loadedAction = this.loadedAction
        val failedAction = this.failedAction
        val adUnits = this.adUnits
        // substringAfterLast("/") logs only the part after the last slash, so "a/b/42" prints
        // "42". An id with no slash prints in full.
        Log.e("TAG", "${activity.javaClass.simpleName}${activity.javaClass.simpleName}..Interstitial failed: ${adUnitId.substringAfterLast("/")}, trying next")
        d_2.S(activity, loadedAction, failedAction, adUnits.toMutableList())
    }
}
