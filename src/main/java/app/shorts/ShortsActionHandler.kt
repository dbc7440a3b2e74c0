/*
 * A two-argument callback whose type picks the branch. Type 0 takes a ShortVideoEntry and its
 * position, logs the selected list and stores the position in the view model. It then passes the
 * activity, the interstitial flag and a CallbackDispatcher with code 12 to d_2.p0. Any other type
 * casts its arguments to the ad frame and shimmer views and only logs.
 */
package app.shorts

import android.util.Log
import android.widget.FrameLayout
import app.demo.ui.CallbackDispatcher
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry

class ShortsActionHandler(
    private val fragment: ShortsFragment,
    private val type: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?) {
        when (type) {
            0 -> {
                val item = first as ShortVideoEntry
                // The cast throws if second is not an Int, including when it is null.
                val position = second as Int

                val tempSelectedList = fragment.shortsViewModel.selectedList
                for (singleItem in tempSelectedList) {
                    Log.d(
                        "getSelectedList",
                        "setupRecyclerView: " + singleItem.videoUrl
                    )
                }
                Log.d(
                    "getSelectedList",
                    "setupRecyclerView: " + fragment.shortsViewModel.selectedList
                )
                fragment.shortsViewModel.selected_position = position

                // With no activity attached, the position is still stored but d_2.p0 is not
                // called.
                fragment.activity?.let {
                    // The flag is false if the activity is gone, the config is null, or
                    // popularShortsInterstitial or its isEnable is null; == true turns the
                    // nullable chain into a plain Boolean.
                    d_2.p0(
                        it,
                        fragment.activity?.let { activity ->
                            fragment.remoteConfigViewModel.getAdConfig(activity)
                        }?.popularShortsInterstitial?.isEnable == true,
                        CallbackDispatcher(
                            fragment,
                            12
                        )
                    )
                }
            }
            else -> {
                val frAd = first as FrameLayout
                val shimmer = second as ShimmerFrameLayout
                Log.d("showAdOn3rd", "showAdOn3rd: ")
            }
        }
    }

}
