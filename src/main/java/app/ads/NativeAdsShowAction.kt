/*
 * Starts or continues showing native ads using state stored in NativeAdManager. It copies the id
 * list and resolves the layout resource and ad type, taking the manager's values first and the
 * constructor's as fallback. It then passes everything to d_2.q0. Unlike NativeAdsFailedAction, an
 * empty id list gets no special handling and is passed on as is.
 */
package app.ads

import android.app.Activity
import com.bumptech.glide.d_2

class NativeAdsShowAction(private val activity: Activity,
                          private val nativeIds: List<String>, private var layoutResId: Int, private val adType: NativeAdType,
                          private val actionLoaded: () -> Unit,
                          private val actionFailed: () -> Unit):() -> Unit {
    override fun invoke()
    {
        val activity = this.activity
        val nativeIds = this.nativeIds
        val layoutResId = this.layoutResId
        val adType = this.adType
        val actionLoaded = this.actionLoaded
        val actionFailed = this.actionFailed
        // A new mutable copy is made on each invoke, so repeated calls each start from the full
        // stored list.
        val remainingIds = nativeIds.toMutableList()
        val manager = NativeAdManager
        // Values stored in the manager take precedence over the given ones
        val resId = manager.layoutResId() ?: layoutResId

        // The first missing view makes invoke return without calling either callback.
        val adLayout = manager.adLayout() ?: return
        val adContainer = manager.adContainer() ?: return
        val shimmerView = manager.shimmerView() ?: return
        // A null keepLayoutVisible is passed as false.
        val keepLayoutVisible = manager.keepLayoutVisible() == true

        val type = manager.adType() ?: adType
        d_2.q0(activity, remainingIds,resId,adLayout,adContainer,shimmerView,keepLayoutVisible,type, actionLoaded, actionFailed)
    }
}
