/*
 * A Runnable whose type picks the work. Type 0 may remove the adapter's loading row, and any other
 * type starts an ad display.
 */
package app.shorts

import android.util.Log
import app.ads.AdConfig2
import app.ui2.IndexedInitializer
import com.bumptech.glide.d_2
import app.downloads.VideoAdapter as ShortVideosAdapter

class ShortsRunnable(
    private val fragment: ShortsFragment,
    private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // Drops the placeholder at position 3 once enough videos are shown
                val adapter = fragment.binding.recyclerView.adapter as ShortVideosAdapter
                Log.d(
                    "isAdAtPositionThree",
                    "isAdAtPositionThree: 0"
                )
                // Both checks need at least three videos in view type 0; for example, with two
                // videos nothing is removed.
                if (adapter.videoList.size >= 3
                    && adapter.videoViewType == 0
                ) {
                    val adapter2 = fragment.binding.recyclerView.adapter as ShortVideosAdapter
                    // Resetting loading first means a second run finds it false and does not call
                    // notifyItemRemoved(3) again.
                    if (adapter2.loading && adapter2.videoViewType == 0) {
                        adapter2.loading = false
                        adapter2.notifyItemRemoved(3)
                    }
                }
            }
            else -> {
                // isShowingAd is set even when no activity is attached and d_2.R is skipped.
                AdConfig2.isShowingAd = true
                fragment.activity?.let {
                    d_2.R(it, IndexedInitializer(9), IndexedInitializer(10))
                }
                // The null token removes every pending callback and message on this handler,
                // whatever token it was posted with.
                fragment.handler.removeCallbacksAndMessages(null)
            }
        }
    }
}
