/*
 * Runs when a native ad attempt fails and uses the remaining id list to choose between stopping
 * and continuing. With no ids left, it may hide the layout, calls actionFailed and clears the
 * manager's pending ad and options. Otherwise it reads the views and settings stored in
 * NativeAdManager and hands everything to d_2.q0. Values held by the manager win over the ones
 * given to the constructor.
 */
package app.ads

import android.app.Activity
import android.util.Log
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2

class NativeAdsFailedAction(private val nativeIds: List<String>,
                            private val actionFailed: () -> Unit,
                            private val activity: Activity, private val layoutResId: Int, private val adType: NativeAdType,
                            private val actionLoaded: () -> Unit):() -> Unit {
    override fun invoke()
    {
        val nativeIds = this.nativeIds
        val manager = NativeAdManager
        val actionFailed = this.actionFailed
        val activity = this.activity
        val layoutResId = this.layoutResId
        val adType = this.adType
        val actionLoaded = this.actionLoaded
        // An empty nativeIds ends the sequence, so d_2.q0 is never called in that case.
        if (nativeIds.isEmpty()) {
            // No ids left: hide the layout unless it should stay visible and report the failure
            if (manager.keepLayoutVisible() != true) {
                val adLayout = manager.adLayout()
                if (adLayout != null) {
                    c_2.C(adLayout)
                }
            }
            Log.e("TAG", "Clearing--->NativeAdManager.showNativeAdsSequentially_failed__UPPER_")
            actionFailed()
            // The pending fields are cleared only after actionFailed returns, so the callback can
            // still read them.
            manager.pendingAd = null
            manager.pendingAdOptions = null
        } else {
            val remainingIds = nativeIds.toMutableList()
            // A null manager value falls back to the constructor's layoutResId. For example, a
            // null manager value with 5 given resolves to 5.
            val resId = manager.layoutResId() ?: layoutResId

            // If any of the three views is missing from the manager, invoke returns silently,
            // calling neither d_2.q0 nor actionFailed.
            val adLayout = manager.adLayout() ?: return
            val adContainer = manager.adContainer() ?: return
            val shimmerView = manager.shimmerView() ?: return
            // A null setting counts as false here as well.
            val keepLayoutVisible = manager.keepLayoutVisible() == true

            val type = manager.adType() ?: adType
            d_2.q0(activity, remainingIds, resId, adLayout, adContainer, shimmerView, keepLayoutVisible, type, actionLoaded, actionFailed)
        }
    }
}
